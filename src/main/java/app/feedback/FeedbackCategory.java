package app.feedback;

/** One feedback category: its id (1 for the first string of the category array) and its name. */
public final class FeedbackCategory {
    public int id;
    public String name;
}
