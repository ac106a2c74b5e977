package h.a.a.g;

/** Stand-in for the request library's observer (a shrunk build's name): the answer, then completion, or an error. */
public interface a<T> {
    void d(T value);

    void onError(Throwable e);

    void onComplete();
}
