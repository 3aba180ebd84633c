package unnamed;

/**
 * Event posted for a pushed message: the notification texts and the message for the sign screen.
 */
public final class DataRecord {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final DialogMessage fifth;

    public DataRecord(String first, String second, String third, String fourth, DialogMessage fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
