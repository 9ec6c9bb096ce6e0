package automation_framework;

/**
 * Creates "Selenium test Unit <a><b><c>" on the browser that demo signed in.
 */
public class Unit {

	public void test_unit() {
		// Sidebar entry 6; the lower-cased name gives the form tag unit-form-render.
		Contract.create_record(6, "Unit");
	}
}
