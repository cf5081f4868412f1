/*
 * Gathers one catalogue book as plain fields, with getters and setters that store and return
 * values unchanged. Nothing here derives one value from another: the average, the five star counts
 * and total_reviews are each set separately. The review list and the user's own review are held as
 * given. The fields from author_description onward have setters only, so no method of this class
 * reads them back.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One book of the e-commerce catalogue: titles, prices, stock, author and publisher data, images,
 * rating counts and reviews. Prices, discount, cashback and stock are Strings; rating counts are
 * ints.
 */
public class BookSearch {
    String author_name;
    /**
     * average is stored as given and is not computed from the star counts or total_reviews.
     */
    float average;
    String book_cashback;
    /**
     * bookInCart is text, while bookPurchased and bookReview are ints; each is stored unchanged
     * and given no meaning here.
     */
    String bookInCart;
    int bookPurchased;
    int bookReview;
    String books_id;
    String books_title;
    /**
     * Stock, price, discount and cashback are Strings, so a check such as stock greater than 0
     * needs parsing first; an unset one is null, not "0".
     */
    String bookStock;
    String bookUniqueId;
    String discount;
    String edition;
    /**
     * The images list is kept by reference: setImages stores the caller's list and getImages
     * returns that same list, so a change made through either shows in both places.
     */
    ArrayList<String> images;
    String isbn10;
    String isbn13;
    String language;
    /**
     * myReview stays null until setMyReview runs, so callers must check it before reading the
     * review.
     */
    ReviewBook myReview;
    String price;
    String publisherName;
    /**
     * reviewBooks is also null until set, and the list passed in is the list kept.
     */
    ArrayList<ReviewBook> reviewBooks;
    /**
     * Each star count is 0 until set, and no setter rejects negatives or checks that the counts
     * add up to total_reviews.
     */
    int star1;
    int star2;
    int star3;
    int star4;
    int star5;
    int total_reviews;
    String author_description;
    String author_designation;
    String bookDimensions;
    String description;
    String numberOfPages;
    int orderShow;
    /**
     * percentage is an int, unlike the String discount; the class keeps the two separate and never
     * links them.
     */
    int percentage;
    /**
     * publishingDate is text and never parsed here.
     */
    String publishingDate;

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public String getBook_cashback() {
        return book_cashback;
    }

    public void setBook_cashback(String book_cashback) {
        this.book_cashback = book_cashback;
    }

    public String getBookInCart() {
        return bookInCart;
    }

    public void setBookInCart(String bookInCart) {
        this.bookInCart = bookInCart;
    }

    public int getBookPurchased() {
        return bookPurchased;
    }

    public void setBookPurchased(int bookPurchased) {
        this.bookPurchased = bookPurchased;
    }

    public int getBookReview() {
        return bookReview;
    }

    public void setBookReview(int bookReview) {
        this.bookReview = bookReview;
    }

    public String getBooks_id() {
        return books_id;
    }

    public void setBooks_id(String books_id) {
        this.books_id = books_id;
    }

    public String getBooks_title() {
        return books_title;
    }

    public void setBooks_title(String books_title) {
        this.books_title = books_title;
    }

    public String getBookStock() {
        return bookStock;
    }

    public void setBookStock(String bookStock) {
        this.bookStock = bookStock;
    }

    public String getBookUniqueId() {
        return bookUniqueId;
    }

    public void setBookUniqueId(String bookUniqueId) {
        this.bookUniqueId = bookUniqueId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getIsbn10() {
        return isbn10;
    }

    public void setIsbn10(String isbn10) {
        this.isbn10 = isbn10;
    }

    public String getIsbn13() {
        return isbn13;
    }

    public void setIsbn13(String isbn13) {
        this.isbn13 = isbn13;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public ReviewBook getMyReview() {
        return myReview;
    }

    public void setMyReview(ReviewBook myReview) {
        this.myReview = myReview;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    /**
     * Returns the held list itself, or null if it was never set; adding to it changes this book's
     * reviews.
     */
    public ArrayList<ReviewBook> getReviewBooks() {
        return reviewBooks;
    }

    public void setReviewBooks(ArrayList<ReviewBook> reviewBooks) {
        this.reviewBooks = reviewBooks;
    }

    public int getStar1() {
        return star1;
    }

    public void setStar1(int star1) {
        this.star1 = star1;
    }

    public int getStar2() {
        return star2;
    }

    public void setStar2(int star2) {
        this.star2 = star2;
    }

    public int getStar3() {
        return star3;
    }

    public void setStar3(int star3) {
        this.star3 = star3;
    }

    public int getStar4() {
        return star4;
    }

    public void setStar4(int star4) {
        this.star4 = star4;
    }

    public int getStar5() {
        return star5;
    }

    public void setStar5(int star5) {
        this.star5 = star5;
    }

    public int getTotal_reviews() {
        return total_reviews;
    }

    public void setTotal_reviews(int total_reviews) {
        this.total_reviews = total_reviews;
    }

    public void setAuthor_description(String author_description) {
        this.author_description = author_description;
    }

    public void setAuthor_designation(String author_designation) {
        this.author_designation = author_designation;
    }

    public void setBookDimensions(String bookDimensions) {
        this.bookDimensions = bookDimensions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNumberOfPages(String numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setPublishingDate(String publishingDate) {
        this.publishingDate = publishingDate;
    }
}
