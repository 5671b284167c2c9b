/*
 * Carries a post's id, image and title, all set once by the constructor and exposed only through
 * getters; the package-private fields can still be written from the same package.
 */
package com.velbenia.hindipanchangcalendar.Model;

public class PostM {
    String id;
    String postImage;
    String postTitle;

    public PostM(String id, String postImage, String postTitle) {
        this.id = id;
        this.postImage = postImage;
        this.postTitle = postTitle;
    }

    public String getId() {
        return id;
    }

    public String getPostImage() {
        return postImage;
    }

    public String getPostTitle() {
        return postTitle;
    }
}
