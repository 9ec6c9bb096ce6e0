/*
 * Runs one browser session from main. random_number draws three digits, and invokebrowser opens
 * Chrome, logs in and calls find_or_create_account. That method searches the account listing for a
 * name ending in those digits and fills in the new-account form when the search finds nothing. The
 * browser and the digits live in static fields shared by these methods, so random_number and
 * invokebrowser must run before the account step. After that, main calls a method on each of five
 * further classes in a fixed order.
 */
package automation_framework;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;

public class demo {
	public static WebDriver driver;
	/**
	 * Each digit is set only by random_number, is in the range 0 to 7, and is typed as text into
	 * the search box and form fields.
	 */
	public static int a;
	public static int b;
	public static int c;
	

	public void invokebrowser() {
		System.setProperty("webdriver.chrome.driver",System.getProperty("webdriver.chrome.driver","C:\\Users\\testuser\\Desktop\\chromedriver_win32 (1)\\chromedriver.exe"));
		 driver = new ChromeDriver();
		driver.get(System.getProperty("dashboard.url","https://staging-dashboard.example/"));
		driver.manage().window().maximize();
		driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
		driver.manage().timeouts().pageLoadTimeout(50, TimeUnit.SECONDS);
		driver.findElement(By.className("sign-up-button")).click();
		
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		driver.findElement(By.xpath("/html/body/app/login/div[2]/div/div/div/sign-in/form/input"))
				.sendKeys("tester@mail.example");
		driver.findElement(By.xpath("/html/body/app/login/div[2]/div/div/div/sign-in/form/div[4]/div/input"))
				.sendKeys("PASSWORD_PLACEHOLDER");
		driver.findElement(By.xpath("/html/body/app/login/div[2]/div/div/div/sign-in/form/div[8]/div/button"))
				.click();
	// find_or_create_account runs on the session this method opened, so it must only be called after
	// driver is set.
	find_or_create_account();
	}

	public void find_or_create_account() {
		
		// An interrupt during any of the pauses is printed, and the method then returns without
		// finishing the remaining steps.
		try {
			
			// Search for the account; create it when the listing shows no results
			driver.findElement(By.xpath("//*[@id=\"sidebar\"]/div/ul/li[2]/a/span[2]")).click();
			Thread.sleep(4000);
			// The three sendKeys calls type into the same input, so with a=3, b=5 and c=1 the
			// search box ends up holding "Selenium test Account 351".
			driver.findElement(By.xpath("//*[@id=\"content\"]/data-listing/div[4]/div[1]/div/div[2]/div/div/input"))
			.sendKeys("Selenium test Account ",a+"");
			Thread.sleep(1000);
			driver.findElement(By.xpath("//*[@id=\"content\"]/data-listing/div[4]/div[1]/div/div[2]/div/div/input"))
			.sendKeys(b+"");
			Thread.sleep(1000);
			driver.findElement(By.xpath("//*[@id=\"content\"]/data-listing/div[4]/div[1]/div/div[2]/div/div/input"))
			.sendKeys(c+"");
			
			// The first cell of the result table decides the branch: text containing "No results
			// found" means no account with these digits is listed.
			String actText = driver.findElement(By.xpath("//*[@id=\"content\"]/data-listing/div[4]/div[2]/div[1]/table/tbody/tr[2]/td/div/table/tbody/tr/td")).getText();
			driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);

			
			if (actText.contains("No results found")) {
				driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
				System.out.println("creating new account");
				Thread.sleep(4000);
				driver.findElement(By.xpath("//*[@id=\"content\"]/data-listing/div[4]/div[1]/div/div[3]/div/button")).click();
				Thread.sleep(2000);
				// The arguments are typed one after another, so the name matches the text searched
				// for above, for example "Selenium test Account 351".
				driver.findElement(By.xpath("//*[@id=\"data_name\"]")).sendKeys("Selenium test Account ",a+"",b+"",c+"");
				driver.findElement(By.xpath("//*[@id=\"clientRefNumb\"]")).sendKeys("Selenium Acc Ref no. ",a+"",b+"",c+"");
				driver.findElement(By.xpath("//*[@id=\"signatory_authority_name\"]")).sendKeys("Selenium Acc Name");
				driver.findElement(By.xpath("//*[@id=\"signatory_authority_surname\"]")).sendKeys("Selenium Acc Surname");
				driver.findElement(By.xpath("//*[@id=\"signatory_authority_position\"]")).sendKeys("Selenium Test Position");
				driver.findElement(By.xpath("//*[@id=\"account_office_number\"]")).sendKeys("1234567");
				// TAB moves focus out of the office number field, and the second number goes into
				// whichever field takes focus next.
				driver.findElement(By.xpath("//*[@id=\"account_office_number\"]")).sendKeys(Keys.TAB,"12345678");
				driver.findElement(By.xpath("//*[@id=\"account_email_address\"]")).sendKeys("seleniumtest",a+"",b+"",c+"","@test.com");
				driver.findElement(By.xpath("//*[@id=\"contract_address_office_number\"]")).sendKeys("1234567",Keys.TAB,"12345678");
				driver.findElement(By.xpath("//*[@id=\"contract_address_city_name\"]")).sendKeys("Lahore");
				driver.findElement(By.xpath("//*[@id=\"contract_address_email\"]")).sendKeys("seleniumtest@",a+"",b+"",c+"","test.com");
				driver.findElement(By.xpath("//*[@id=\"contract_address_country_name\"]")).sendKeys("Pakistan");
				Thread.sleep(2000);
				driver.findElement(By.xpath("//*[@id=\"contract_address_country_name\"]")).sendKeys(Keys.ENTER);
				
				// Sending a path to the file input attaches that file; the path comes from the
				// account.image system property when it is set.
				driver.findElement(By.id("image_upload")).sendKeys(System.getProperty("account.image","C:\\Users\\testuser\\Documents\\EE-Name-Tag.png"));
				
				driver.findElement(By.xpath("//*[@id=\"content\"]/account-form-render/form/div/div[23]/div/div/button")).click();
				driver.findElement(By.xpath("//*[@id=\"content\"]/account-form-render/form/div/div[23]/div/div/ul/li[2]/a")).click();
			
				driver.manage().timeouts().pageLoadTimeout(90, TimeUnit.SECONDS);
				
				System.out.println("Account Created");
				// The 90-second page load limit and the 14-second pause leave time after the save
				// clicks before main moves on.
				Thread.sleep(14000);
				
				
				    
			} else {
				System.out.println("Exit");
				// A match means this name is taken, so new digits are drawn, the page is reloaded
				// and the search is repeated by recursion until a search comes back empty.
				random_number();
				driver.navigate().refresh();
				find_or_create_account();
			
			}
		} 
		catch (InterruptedException e) {
			e.printStackTrace();
		}
						
		}
	
	public static void random_number() {
		// Each digit comes from its own Random, and nextInt(8) yields 0 to 7, so there are 512
		// possible combinations.
		Random rand = new Random();

		// Obtain a number between [0 - 7].
		a = rand.nextInt(8);
		System.out.println(a);

		Random rand1 = new Random();

		// Obtain a number between [0 - 7].
		b = rand1.nextInt(8);
		System.out.println(b);
		
		Random rand2 = new Random();

		// Obtain a number between [0 - 7].
		c = rand2.nextInt(8);
		System.out.println(c);

		
	}
	

	public static void main(String[] args) {
		
		// The digits are drawn before the browser opens because the search in
		// find_or_create_account types them.
		random_number();
		demo myObj = new demo();
		myObj.invokebrowser();
		
		
		
		
		// These calls run after the login and the account step, each on a new instance, one after
		// another in this order.
		Contract myobj =new Contract();
		myobj.test_contract();
			
		Project myobj1 =new Project();
		myobj1.test_project();
		
		Building myobj2 =new Building();
		myobj2.test_building();
		
		Unit myobj4 = new Unit();
		myobj4.test_unit();
		
		
		WorkOrder myobj5 = new WorkOrder();
		myobj5.test_workorder();
		
	
		
	}

}
