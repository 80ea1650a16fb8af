/*
 * Tests RserverConnection by capturing what main prints for three arguments, and by checking that
 * a repeated runMethylSigReadData call leaves the process's count of open sockets unchanged.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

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
			// Restored in finally so an exception from main cannot leave later tests writing into
			// the buffer.
			System.setOut(out);
		}
		String n = System.lineSeparator();
		assertEquals("0 is: alpha1 is beta" + n + "I got parameter for example hg19" + n + "test" + n, captured.toString());
	}

	@Test
	public void closesItsConnectionToRserve() throws Exception {
		RserverConnection rc = new RserverConnection();
		String[] files = { "a" };
		// This first call sets the baseline, so sockets opened once and kept are not counted as
		// leaks; only sockets the second call leaves open change the count.
		rc.runMethylSigReadData(files, files, "hg19", files, "cpg", "yes");
		int sockets = openSockets();
		rc.runMethylSigReadData(files, files, "hg19", files, "cpg", "yes");
		assertEquals(sockets, openSockets());
	}

	private static int openSockets() throws Exception {
		int sockets = 0;
		// Each entry in Linux /proc/self/fd is a symbolic link, and socket descriptors read as
		// socket: followed by an inode.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				if (Files.readSymbolicLink(fd.toPath()).toString().startsWith("socket:")) {
					sockets++;
				}
			} catch (Exception e) {
				// the descriptor closed while it was listed
			}
		}
		return sockets;
	}

}
