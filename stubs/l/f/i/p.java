/* Stand-in for the HTTP request library (a shrunk build's names): a form POST. */
package l.f.i;

public class p extends r {
    private p(String path) {
        super(path);
    }

    public static p n(String path) {
        return new p(path);
    }

    /** Adds a form field. */
    public p d(String key, Object value) {
        add(key, value);
        return this;
    }
}
