package automation_framework;

/**
 * Creates "Selenium test WorkOrder <a><b><c>" on the browser that demo signed in.
 */
public class WorkOrder {

	public void test_workorder() {
		// Sidebar entry 7; the form tag is workorder-form-render, all lower case.
		Contract.create_record(7, "WorkOrder");
	}
}
