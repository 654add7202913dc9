// Stand-in for the obfuscated download callback (d.b.a.b.a_2) of the file downloader d.b.a.a_2: subclasses override
// the progress and success members; both are called on the main thread.
package d.b.a.b;

public class a_2<T> {

	/** Progress: total bytes (-1 when the server gives no length) and bytes received so far. */
	public void a(long total, long current) {
	}

	/** Success: the downloaded result (the target File). */
	public void a(T result) {
	}
}
