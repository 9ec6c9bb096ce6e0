/*
 * Cucumber step definitions that drive a Chrome login. The Given step starts the browser and
 * stores it in the static driver field, and both When steps reuse that field, so the Given step
 * must run first in each scenario.
 */
package automation_framework;

import cucumber.api.java.en.Given;
import cucumber.api.java.en.When;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;

public class LoginSteps {

	public static WebDriver driver;
	public static int a;

	public static int b;
	public static int c;

	@Given("^User is on Home Page$")
	public void User_is_on_Home_Page() throws Throwable {
		// The driver path comes from the webdriver.chrome.driver system property when it is set,
		// and otherwise from the default given here.
		System.setProperty("webdriver.chrome.driver",System.getProperty("webdriver.chrome.driver","C:\\Users\\testuser\\Desktop\\chromedriver_win32 (1)\\chromedriver.exe"));
		 driver = new ChromeDriver();
		driver.get(System.getProperty("dashboard.url","https://staging-dashboard.example/"));
		driver.manage().window().maximize();
		// The implicit wait makes every later findElement poll for up to 50 seconds before
		// failing.
		driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
		driver.manage().timeouts().pageLoadTimeout(50, TimeUnit.SECONDS);
	}

	@When("^User Navigate to LogIn Page$")
	public void User_Navigate_to_LogIn_Page() throws Throwable {
		driver.findElement(By.className("sign-up-button")).click();

		try {
			// A fixed 3-second pause follows the click; an interrupt is only printed and the step
			// carries on.
			Thread.sleep(3000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

	@When("^User enters UserName and Password$")
	public void User_enters_UserName_and_Password() throws Throwable {
		driver.findElement(By.xpath("/html/body/app/login/div[2]/div/div/div/sign-in/form/input"))
				.sendKeys("tester@mail.example");
		driver.findElement(By.xpath("/html/body/app/login/div[2]/div/div/div/sign-in/form/div[4]/div/input"))
				.sendKeys("PASSWORD_PLACEHOLDER");
		driver.findElement(By.xpath("/html/body/app/login/div[2]/div/div/div/sign-in/form/div[8]/div/button"))
				.click();
	}

}
