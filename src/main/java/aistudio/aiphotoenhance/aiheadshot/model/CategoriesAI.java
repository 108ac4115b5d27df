package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * One style category from the remote config "categories" list: {"name", "category"}.
 */
public class CategoriesAI {
    private String name;
    private String category;

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }
}
