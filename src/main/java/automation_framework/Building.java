package automation_framework;

/**
 * Creates "Selenium test Building <a><b><c>" on the browser that demo signed in.
 */
public class Building {

	public void test_building() {
		// Sidebar entry 5; the lower-cased name gives the form tag building-form-render.
		Contract.create_record(5, "Building");
	}
}
