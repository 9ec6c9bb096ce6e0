Feature: Sign in to the dashboard

	Scenario: User signs in from the home page
		Given User is on Home Page
		When User Navigate to LogIn Page
		And User enters UserName and Password
