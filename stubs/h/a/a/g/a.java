/* Stand-in for the request library's observer (a shrunk build's name): the answer, then completion, or an error. */
package h.a.a.g;

public interface a<T> {
    void d(T value);

    void onError(Throwable e);

    void onComplete();
}
