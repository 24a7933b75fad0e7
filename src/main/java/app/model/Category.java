package app.model;

/** A video category as stored in the "categories" collection. */
public class Category {
    private String name;

    public Category() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
