package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README, "Start"): launches MainActivity on the Phone, plays the steps of
 * -Dsteps ("wait:S", "tap:X,Y", "drag:X1,Y1,X2,Y2", "back", "pay" on a purchase dialog, "show" to list
 * the buttons, "launch" for a second launch) and prints what the phone shows after each. Its name
 * keeps it out of a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Phone phone = new Phone();
		System.out.println("launch: " + phone.status());
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			String[] args = step.split("[:,]");
			switch (args[0]) {
			case "":
				continue;
			case "wait":
				phone.waitFor(Double.parseDouble(args[1]));
				break;
			case "tap":
				phone.tap(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
				break;
			case "drag":
				phone.drag(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
				break;
			case "back":
				phone.back();
				break;
			case "pay":
				phone.pay();
				break;
			case "show":
				System.out.println(step + ": " + phone.status());
				for (String button : phone.buttons())
					System.out.println("  " + button);
				continue;
			case "launch":
				phone = new Phone();
				break;
			default:
				throw new IllegalArgumentException("unknown step " + step);
			}
			System.out.println(step + ": " + phone.status());
		}
	}
}
