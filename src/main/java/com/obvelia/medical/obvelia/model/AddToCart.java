/*
 * Holds one cart line as written by its setters; the class has no getters, and its fields are
 * package-private, so its values can be read only by code in this package that reads the fields
 * directly.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One line of a cart order, filled by VolleyOperations from the order-detail response. Only
 * setters are used by the callers; unset Strings stay null and ints 0.
 */
public class AddToCart {
    String author_description;
    String author_designation;
    String author_name;
    String book_id;
    /**
     * Quantity, cashback, stock, discount, order limit, status and user id are ints, while the
     * price and pay amount are Strings, so those two must be parsed before any arithmetic.
     */
    int book_quantity;
    int bookCashBack;
    String bookOrderId;
    String bookPrice;
    int bookStock;
    String bookTitle;
    String bookUniqueId;
    /**
     * date is kept as text, with no parsing or format check here.
     */
    String date;
    int discount;
    String id;
    /**
     * setImages keeps the caller's list itself, so later changes to that list show here, and a
     * null list stays null.
     */
    ArrayList<String> images;
    String language;
    /**
     * orderMaxBooks is stored as given; nothing in this class holds book_quantity within it or
     * within bookStock.
     */
    int orderMaxBooks;
    String pay_amount;
    int status;
    int useCashBack;
    int user_id;

    public void setAuthor_description(String author_description) {
        this.author_description = author_description;
    }

    public void setAuthor_designation(String author_designation) {
        this.author_designation = author_designation;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_quantity(int book_quantity) {
        this.book_quantity = book_quantity;
    }

    public void setBookCashBack(int bookCashBack) {
        this.bookCashBack = bookCashBack;
    }

    public void setBookOrderId(String bookOrderId) {
        this.bookOrderId = bookOrderId;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public void setBookStock(int bookStock) {
        this.bookStock = bookStock;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setBookUniqueId(String bookUniqueId) {
        this.bookUniqueId = bookUniqueId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrderMaxBooks(int orderMaxBooks) {
        this.orderMaxBooks = orderMaxBooks;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUseCashBack(int useCashBack) {
        this.useCashBack = useCashBack;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
