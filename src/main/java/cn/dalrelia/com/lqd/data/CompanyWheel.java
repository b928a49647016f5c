package cn.dalrelia.com.lqd.data;

/**
 * An odds company as the odds index picker lists it: its book id and name.
 */
public class CompanyWheel {
    private String bookId;
    private String name;

    public CompanyWheel(String bookId, String name) {
        this.bookId = bookId;
        this.name = name;
    }

    public String getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    /** The name, as the picker shows it. */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
