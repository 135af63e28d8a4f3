/*
 * Mutable holder of one recipe's fields as strings, each with a plain getter and setter.
 * ActivityNewsDetail.findRecipe fills every field from one JSON object. FavoriteStore.add stores
 * only id, title, categoryName and image, so categoryId and steps are not kept among the
 * favourites.
 */
package app.recipe;

/**
 * One recipe of the bundled data file.
 */
public class Recipe {
  private String categoryId;
  private String id;
  private String categoryName;
  private String image;
  private String title;
  private String steps;

  public String getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSteps() {
    return steps;
  }

  public void setSteps(String steps) {
    this.steps = steps;
  }
}
