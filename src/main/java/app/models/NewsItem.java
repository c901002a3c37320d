/*
 * A plain holder of five post strings, all unset until assigned.
 */
package app.models;

/**
 * One post: parsed from the WordPress REST answer, or read back from the downloads table.
 */
public class NewsItem {
    public String title, date, imageUrl, content, link;
}
