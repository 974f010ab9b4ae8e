/*
 * Plain getter and setter pairs over nine fields, with no synchronisation, no defaults and no
 * checks. Every field is null until its setter runs, so each reader must handle null. Setters keep
 * the reference they are given, so a caller that later changes a list it stored changes what every
 * other reader sees.
 */
package com.lorrovik.tv30nama.util;

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post;
import com.lorrovik.tv30nama.data.api.Nama.menu.Result;

import java.util.List;

/**
 * The in-memory cache that the view models share (one instance, from AppModule): the session and
 * the user, the continue-watching list, the menu, and the home-stream lists.
 */
public class DataStore {
  /**
   * Null until set, and setSession stores null as readily as a value.
   */
  private String session;

  /**
   * Written fully qualified because the imported Result is the menu's type, a different class with
   * the same simple name.
   */
  private com.lorrovik.tv30nama.data.api.Nama.user.Result user;

  /**
   * Fully qualified because the imported Post is the home-stream type; these are continue-watching
   * posts.
   */
  private List<com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post> continueData;

  /**
   * The imported menu Result.
   */
  private Result menuData;

  /**
   * This list and the next four hold home-stream Post objects, one list per home section.
   */
  private List<Post> homeStreamSuggestedData;

  private List<Post> homeStreamSeries;

  private List<Post> homeStreamAnime;

  private List<Post> homeStreamMovie;

  /**
   * HeroViewModel is built from a DataStore that holds this list, as HomeTest does.
   */
  private List<Post> homeStreamHero;

  public String getSession() {
    return session;
  }

  public void setSession(String session) {
    this.session = session;
  }

  public com.lorrovik.tv30nama.data.api.Nama.user.Result getUser() {
    return user;
  }

  public void setUser(com.lorrovik.tv30nama.data.api.Nama.user.Result user) {
    this.user = user;
  }

  public List<com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post> getContinueData() {
    return continueData;
  }

  public void setContinueData(List<com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post> continueData) {
    this.continueData = continueData;
  }

  public Result getMenuData() {
    return menuData;
  }

  public void setMenuData(Result menuData) {
    this.menuData = menuData;
  }

  public List<Post> getHomeStreamSuggestedData() {
    return homeStreamSuggestedData;
  }

  public void setHomeStreamSuggestedData(List<Post> homeStreamSuggestedData) {
    this.homeStreamSuggestedData = homeStreamSuggestedData;
  }

  public List<Post> getHomeStreamSeries() {
    return homeStreamSeries;
  }

  public void setHomeStreamSeries(List<Post> homeStreamSeries) {
    this.homeStreamSeries = homeStreamSeries;
  }

  public List<Post> getHomeStreamAnime() {
    return homeStreamAnime;
  }

  public void setHomeStreamAnime(List<Post> homeStreamAnime) {
    this.homeStreamAnime = homeStreamAnime;
  }

  public List<Post> getHomeStreamMovie() {
    return homeStreamMovie;
  }

  public void setHomeStreamMovie(List<Post> homeStreamMovie) {
    this.homeStreamMovie = homeStreamMovie;
  }

  public List<Post> getHomeStreamHero() {
    return homeStreamHero;
  }

  public void setHomeStreamHero(List<Post> homeStreamHero) {
    this.homeStreamHero = homeStreamHero;
  }
}
