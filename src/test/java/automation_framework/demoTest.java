/*
 * Starts the Dashboard server from stubs/Dashboard.java as a separate Java process, waits for it
 * to listen, then drives Chrome against it and checks what it saved. The server prints each
 * sign-in and save to the shared log file, and the tests read that file back to see what the
 * browser posted. The server keeps its records in memory for the whole class, so names saved by
 * one test are still listed during later tests. Browsers are quit after each test, and the server
 * is stopped after the last test.
 */
package automation_framework;

import static org.junit.Assert.*;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.*;
import org.openqa.selenium.By;

/**
 * Runs the jobs in Chrome against the dashboard stand-in (stubs/Dashboard.java), started as its own
 * process, and reads what it saved from the lines it prints.
 */
public class demoTest {
	static Process dashboard;
	static File log;

	@BeforeClass
	public static void startDashboard() throws Exception {
		log = File.createTempFile("dashboard", ".log");
		// Stderr goes into the same log, so a startup error also lands where saved() reads.
		dashboard = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Dashboard.java", "8089")
				.redirectErrorStream(true).redirectOutput(log).start();
		while (!saved().contains("listening")) Thread.sleep(200);
		// An existing webdriver.chrome.driver setting wins, and the default path is used only when
		// none is given.
		System.setProperty("webdriver.chrome.driver", System.getProperty("webdriver.chrome.driver", "/usr/bin/chromedriver"));
		// The port here must match the 8089 passed to the server process above.
		System.setProperty("dashboard.url", "http://127.0.0.1:8089/");
		System.setProperty("account.image", new File("stubs/EE-Name-Tag.png").getAbsolutePath());
	}

	/**
	 * Reads the whole log on each call, so the result holds the output of every earlier test too.
	 */
	static String saved() throws Exception {
		return new String(Files.readAllBytes(log.toPath()));
	}

	static String digits() {
		// The leading "" makes this string concatenation: with a=1, b=2, c=3 it gives "123", not
		// 6.
		return "" + demo.a + demo.b + demo.c;
	}

	@Test
	public void mainCreatesTheAccountThenTheFiveRecords() throws Exception {
		demo.main(new String[0]);
		String d = digits();
		// The six lines must appear together and in this order, so main has to save the account
		// first and then the five records, with nothing printed in between.
		assertTrue(saved().contains("saved account {data_name=Selenium test Account " + d
				+ ", clientRefNumb=Selenium Acc Ref no. " + d + ", signatory_authority_name=Selenium Acc Name,"
				+ " signatory_authority_surname=Selenium Acc Surname, signatory_authority_position=Selenium Test Position,"
				+ " account_office_number=1234567, account_mobile_number=12345678, account_email_address=seleniumtest" + d
				+ "@test.com, contract_address_office_number=1234567, contract_address_mobile_number=12345678,"
				+ " contract_address_city_name=Lahore, contract_address_email=seleniumtest@" + d + "test.com,"
				+ " contract_address_country_name=Pakistan, image_upload=EE-Name-Tag.png}\n"
				+ "saved contract {data_name=Selenium test Contract " + d + "}\n"
				+ "saved project {data_name=Selenium test Project " + d + "}\n"
				+ "saved building {data_name=Selenium test Building " + d + "}\n"
				+ "saved unit {data_name=Selenium test Unit " + d + "}\n"
				+ "saved workorder {data_name=Selenium test WorkOrder " + d + "}\n"));
	}

	// A retry that kept the same digits would search for ever.
	@Test(timeout = 300000)
	public void anExistingNameGetsNewDigits() throws Exception {
		HttpURLConnection save = (HttpURLConnection) new URL("http://127.0.0.1:8089/save/account").openConnection();
		save.setDoOutput(true);
		// Without this, the 303 would be followed to the listing page and getResponseCode would
		// report 200.
		save.setInstanceFollowRedirects(false);
		save.getOutputStream().write("data_name=Selenium+test+Account+000".getBytes());
		assertEquals(303, save.getResponseCode());
		// Resetting the digits to 000 makes the browser's first name collide with the account just
		// posted.
		demo.a = demo.b = demo.c = 0;
		new demo().invokebrowser();
		assertNotEquals("000", digits());
		assertTrue(saved().contains("saved account {data_name=Selenium test Account " + digits() + ","));
	}

	@Test
	public void cucumberScenarioSignsIn() throws Exception {
		String[] args = {"--glue", "automation_framework", "classpath:features"};
		// Exit status 0 means every scenario under features passed, with step definitions taken
		// from this package.
		assertEquals(0, io.cucumber.core.cli.Main.run(args, getClass().getClassLoader()));
		// The server renders a sidebar only on pages other than the root and /login, so finding
		// exactly one shows the sign-in reached a signed-in page.
		assertEquals(1, LoginSteps.driver.findElements(By.id("sidebar")).size());
	}

	@After
	public void quitBrowsers() {
		if (demo.driver != null) demo.driver.quit();
		if (LoginSteps.driver != null) LoginSteps.driver.quit();
		// Nulling both drivers makes the checks above skip any driver that the next test never
		// opens, so a driver is not quit twice.
		demo.driver = LoginSteps.driver = null;
	}

	@AfterClass
	public static void stopDashboard() {
		dashboard.destroy();
	}
}
