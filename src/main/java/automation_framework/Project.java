package automation_framework;

/**
 * Creates "Selenium test Project <a><b><c>" on the browser that demo signed in.
 */
public class Project {

	public void test_project() {
		// Sidebar entry 4; the lower-cased name gives the form tag project-form-render.
		Contract.create_record(4, "Project");
	}
}
