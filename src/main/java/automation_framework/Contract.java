package automation_framework;

import org.openqa.selenium.By;

/**
 * Creates "Selenium test Contract <a><b><c>" on the browser that demo signed in. The other steps
 * create their records through create_record in the same way.
 */
public class Contract {

	public void test_contract() {
		create_record(3, "Contract");
	}

	// item is the record's place in the sidebar; name is its label, and its form is
	// <name in lower case>-form-render.
	static void create_record(int item, String name) {
		// The form's actions sit in its 23rd div: the button there opens a list, and its second
		// link saves.
		String form = "//*[@id=\"content\"]/" + name.toLowerCase() + "-form-render/form/div/div[23]/div/div/";
		try {
			demo.driver.findElement(By.xpath("//*[@id=\"sidebar\"]/div/ul/li[" + item + "]/a/span[2]")).click();
			Thread.sleep(4000);
			demo.driver.findElement(By.xpath("//*[@id=\"content\"]/data-listing/div[4]/div[1]/div/div[3]/div/button")).click();
			Thread.sleep(2000);
			// sendKeys types its arguments in order, so the values of demo.a, demo.b and demo.c
			// follow the label with no spaces.
			demo.driver.findElement(By.xpath("//*[@id=\"data_name\"]")).sendKeys("Selenium test " + name + " ",demo.a+"",demo.b+"",demo.c+"");
			demo.driver.findElement(By.xpath(form + "button")).click();
			demo.driver.findElement(By.xpath(form + "ul/li[2]/a")).click();
			System.out.println(name + " Created");
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
