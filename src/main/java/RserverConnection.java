/*
 * Sends a test round trip to an Rserve server: main builds three-element arrays and calls
 * runMethylSigReadData, which assigns a string to R variable a, evaluates it back and prints it.
 */
import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.REngineException;
import org.rosuda.REngine.Rserve.RConnection;

public class RserverConnection {

	public static void main(String[] args) throws REngineException, REXPMismatchException {
		RserverConnection rc = new RserverConnection();
		String[] filelist = new String[3];
		String[] sampleid = new String[3];
		String[] treatment = new String[3];
		filelist[0] = "a";
		filelist[1] = "b";
		filelist[2] = "c";
		sampleid[0] = "a";
		sampleid[1] = "b";
		sampleid[2] = "c";
		treatment[0] = "a";
		treatment[1] = "b";
		treatment[2] = "c";
		// Three command-line arguments are required; with fewer, this throws
		// ArrayIndexOutOfBoundsException before any connection opens.
		String one = args[0];
		String two = args[1];
		String three = args[2];
		System.out.println("0 is: " + one + "1 is " + two );
		rc.runMethylSigReadData(filelist, sampleid, "hg19", treatment, "cpg", "yes");

	}
	
	public void runMethylSigReadData (String[] filelist, String[] sampleid, String assembly, String[] treatment, String context, String destranded) throws REngineException, REXPMismatchException {
		System.out.println("I got parameter for example "+assembly);
		// Opens a new Rserve connection to the local default port on every call and closes
		// it when done.
		RConnection connection = new RConnection("localhost", 6311);
		// The finally block closes the connection even when assign or eval throws.
		try {
			String s = "test";
			connection.assign("a", s);
			// Evaluating a returns the string assigned above, so "test" is printed.
			REXP x = connection.eval("a");
			String value = x.asString();
			System.out.println(value);
		} finally {
			connection.close();
		}
		
	}

}
