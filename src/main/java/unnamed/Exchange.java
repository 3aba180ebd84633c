package unnamed;

/**
 * One request and its response on the wire, as run by a call.
 */
public final class Exchange {
    public final Call2 call;

    public Exchange(Call2 call) {
        this.call = call;
    }
}
