import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class RserverConnectionTest {

	@Test
	public void printsArgumentsAndWhatRGivesBack() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			RserverConnection.main(new String[] { "alpha", "beta", "gamma" });
		} finally {
			System.setOut(out);
		}
		String n = System.lineSeparator();
		assertEquals("0 is: alpha1 is beta" + n + "I got parameter for example hg19" + n + "test" + n, captured.toString());
	}

}
