package dramerex;

/** A signal of the ads request, known by its number. Only ads.util.AdsUtils refers to it. */
public final class SignalId {
    private final int number;

    public SignalId(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return String.valueOf(number);
    }
}
