/*
 * Plain holder for an article's title, author, summary and content, all Strings that default to
 * null. The two-argument constructor sets only title and content; setAuthor's parameter, though
 * named content, becomes the author.
 */
package com.prinovex.yilian.entity;

/**
 * 文章实体
 */
public class Article {

    private String title;
    private String author;
    private String summary;
    private String content;

    public Article() {
    }

    public Article(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setAuthor(String content) {
        this.author = content;
    }

    public String getAuthor() {
        return this.author;
    }

}
