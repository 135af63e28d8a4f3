/*
 * Mutable holder of one favourite's string fields, each with a plain getter and setter.
 * FavoriteStore.getFavorites fills id, title, categoryName and image from its columns. key,
 * rating, prepTime and cookTime have no column in that table, so they stay null on the objects it
 * returns.
 */
package app.model;

/**
 * A recipe kept in the favourites store.
 */
public class FavoriteRecipe {
  private String key;
  /**
   * The same recipe id string that the favorite table uses as its primary key.
   */
  private String id;
  private String categoryName;
  private String image;
  private String title;
  private String rating;
  private String prepTime;
  private String cookTime;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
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

  public String getRating() {
    return rating;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }

  public String getPrepTime() {
    return prepTime;
  }

  public void setPrepTime(String prepTime) {
    this.prepTime = prepTime;
  }

  public String getCookTime() {
    return cookTime;
  }

  public void setCookTime(String cookTime) {
    this.cookTime = cookTime;
  }
}
