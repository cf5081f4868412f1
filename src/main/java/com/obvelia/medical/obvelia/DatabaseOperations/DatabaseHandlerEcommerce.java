/*
 * Copies the store's data between the server's model objects and SQLite rows and back. Every write
 * method opens a writable database, deletes the slice it replaces (a course's categories, the
 * whole cart or all orders), inserts the new rows and closes the handle on success. The read
 * methods rebuild the models by following the id lists kept in JSON columns, with one query per
 * id. The only state shared between calls is the static Gson instance, and every public method
 * catches any exception, so reads then return an empty list or null and writes simply stop.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.model.AddToCart;
import com.obvelia.medical.obvelia.model.BookCategory;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.obvelia.medical.obvelia.model.CartItemsEcomOrder;
import com.obvelia.medical.obvelia.model.MyOrdersEcom;
import com.obvelia.medical.obvelia.model.OrderDetailEcommerce;
import com.obvelia.medical.obvelia.model.ReviewBook;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Local copy of the book store: categories with their books and reviews, the current cart and
 * the user's orders. The tables are created by DatabaseHandler.onCreate.
 *
 * Lists are kept as JSON arrays of ids in one column: a category's bookArrayList holds its book
 * ids in display order (a book can appear in several categories but is stored once in the book
 * table), a book's rateReview holds its review ids (rows of rateReviewEcom), an order's cartItems
 * holds its item ids (rows of cartItemEcomTable with that orderID), and the cart detail's
 * addToCarts holds the cart line ids (rows of addToCart). Image lists are JSON arrays of URLs.
 *
 * The models only have getters for what the screens read, so the other stored values are read
 * from the model's fields through Gson.
 */
public class DatabaseHandlerEcommerce {

    /**
     * Gson is used only to turn a model into a JSON tree of its fields, so one shared instance
     * serves every call.
     */
    private static final Gson gson = new Gson();

    /**
     * The tree is keyed by the model's field names; with Gson's defaults a field holding null is
     * left out of the tree, which the readers below treat as absent.
     */
    private static JsonObject fieldsOf(Object model) {
        return gson.toJsonTree(model).getAsJsonObject();
    }

    /**
     * A missing field, or one that is null, gives null; a number is returned as its text, so a
     * field holding 42 gives "42".
     */
    private static String text(JsonObject fields, String name) {
        JsonElement element = fields.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * A missing or null field gives 0; a numeric string such as "15" is read as 15.
     */
    private static int number(JsonObject fields, String name) {
        JsonElement element = fields.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    /**
     * A null list is stored as "[]", so the column never holds null; ["12", "7"] becomes the text
     * ["12","7"].
     */
    private static String toJsonArray(ArrayList<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                array.put(list.get(i));
            }
        }
        return array.toString();
    }

    /**
     * The inverse of toJsonArray: null, "" or text that is not a JSON array give an empty list, so
     * callers can always loop over the result. Each element is turned into a string, so a stored
     * number 12 comes back as "12".
     */
    private static ArrayList<String> fromJsonArray(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (text == null || text.length() == 0) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                // If an element fails partway, the elements read before it are kept.
                list.add(array.get(i) + "");
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Replaces the categories of courseId with the given ones and stores their books (insert or
     * replace by book id) and the books' reviews.
     */
    public void insertBooksCategory(ArrayList<BookCategory> bookCategories, int courseId, SQLiteOpenHelper helper) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Only the rows of this course are deleted, so the categories of other courses stay.
            // No transaction wraps the writes: if one throws, the rows already written stay.
            db.delete(Constant.booksCategoryTableName, Constant.booksCategoryTableNameKeys[4] + " = ?", new String[]{courseId + ""});
            // Each category is written after its books, so its id list names only books that have
            // just been stored.
            for (int i = 0; i < bookCategories.size(); i++) {
                BookCategory bookCategory = bookCategories.get(i);
                JsonObject categoryFields = fieldsOf(bookCategory);
                ArrayList<String> bookIds = new ArrayList<>();
                ArrayList<BookSearch> books = bookCategory.getBookArrayList();
                if (books != null) {
                    for (int j = 0; j < books.size(); j++) {
                        BookSearch book = books.get(j);
                        bookIds.add(book.getBooks_id());
                        // A book listed in two categories is written twice; the insert-or-replace
                        // keeps one row per book id, holding the last copy.
                        insertBook(db, book);
                    }
                }
                ContentValues values = new ContentValues();
                values.put(Constant.booksCategoryTableNameKeys[0], text(categoryFields, "id"));
                values.put(Constant.booksCategoryTableNameKeys[1], bookCategory.getBookCategory());
                // The ids keep the server's order, which readBook-based reading repeats when the
                // category is loaded.
                values.put(Constant.booksCategoryTableNameKeys[2], toJsonArray(bookIds));
                // orderShow is read through the field tree, and getAllBooksCategory sorts the
                // categories by this column.
                values.put(Constant.booksCategoryTableNameKeys[3], number(categoryFields, "orderShow"));
                values.put(Constant.booksCategoryTableNameKeys[4], courseId);
                db.insert(Constant.booksCategoryTableName, null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Stores the book's reviews first, then one book row whose last column lists the review ids.
     * The column indexes used here must match those read in readBook, since both use the same key
     * array by position.
     */
    private void insertBook(SQLiteDatabase db, BookSearch book) {
        JsonObject fields = fieldsOf(book);
        ArrayList<String> reviewIds = new ArrayList<>();
        ArrayList<ReviewBook> reviews = book.getReviewBooks();
        if (reviews != null) {
            for (int k = 0; k < reviews.size(); k++) {
                ReviewBook review = reviews.get(k);
                // The id is kept as text in the list and used as the query argument when the
                // review is read back.
                reviewIds.add(review.getId() + "");
                ContentValues reviewValues = new ContentValues();
                reviewValues.put(Constant.rateReviewEcomTableNameKeys[0], review.getId());
                reviewValues.put(Constant.rateReviewEcomTableNameKeys[1], review.getMessage());
                reviewValues.put(Constant.rateReviewEcomTableNameKeys[2], review.getRating());
                // A review with an id already stored is replaced, so a review shared by books or
                // sent again stays a single row.
                db.insertWithOnConflict(Constant.rateReviewEcomTableName, null, reviewValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
        String[] keys = Constant.booksTableNameKeys;
        ContentValues values = new ContentValues();
        values.put(keys[0], book.getBooks_id());
        values.put(keys[1], book.getBooks_title());
        values.put(keys[2], book.getBookUniqueId());
        values.put(keys[3], book.getPrice());
        values.put(keys[4], text(fields, "description"));
        values.put(keys[5], book.getDiscount());
        values.put(keys[6], book.getBook_cashback());
        values.put(keys[7], book.getBookStock());
        values.put(keys[8], book.getEdition());
        values.put(keys[9], book.getIsbn10());
        values.put(keys[10], book.getIsbn13());
        values.put(keys[11], text(fields, "publishingDate"));
        values.put(keys[12], text(fields, "bookDimensions"));
        values.put(keys[13], text(fields, "numberOfPages"));
        values.put(keys[14], book.getBookInCart());
        values.put(keys[15], book.getPublisherName());
        values.put(keys[16], book.getLanguage());
        values.put(keys[17], text(fields, "author_description"));
        values.put(keys[18], text(fields, "author_designation"));
        values.put(keys[19], book.getAuthor_name());
        values.put(keys[20], toJsonArray(book.getImages()));
        // The star counts, total and average are stored as text and parsed back in readBook; for
        // example an average of 4.5 is stored as "4.5".
        values.put(keys[21], book.getStar1() + "");
        values.put(keys[22], book.getStar2() + "");
        values.put(keys[23], book.getStar3() + "");
        values.put(keys[24], book.getStar4() + "");
        values.put(keys[25], book.getStar5() + "");
        values.put(keys[26], book.getTotal_reviews() + "");
        values.put(keys[27], book.getAverage() + "");
        // The percentage goes through number(), so a missing field is stored as "0", which
        // readBook can parse.
        values.put(keys[28], number(fields, "percentage") + "");
        values.put(keys[29], number(fields, "orderShow"));
        values.put(keys[30], toJsonArray(reviewIds));
        db.insertWithOnConflict(Constant.booksTableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns null when no row has this id. The query projects the keys in array order, so column
     * i of the cursor is booksTableNameKeys[i].
     */
    private BookSearch readBook(SQLiteDatabase db, String id) {
        BookSearch book = null;
        Cursor c = db.query(Constant.booksTableName, Constant.booksTableNameKeys,
                Constant.booksTableNameKeys[0] + " = ?", new String[]{id}, null, null, null);
        if (c.moveToFirst()) {
            book = new BookSearch();
            book.setBooks_id(c.getString(0));
            book.setBooks_title(c.getString(1));
            book.setBookUniqueId(c.getString(2));
            book.setPrice(c.getString(3));
            book.setDescription(c.getString(4));
            book.setDiscount(c.getString(5));
            book.setBook_cashback(c.getString(6));
            book.setBookStock(c.getString(7));
            book.setEdition(c.getString(8));
            book.setIsbn10(c.getString(9));
            book.setIsbn13(c.getString(10));
            book.setPublishingDate(c.getString(11));
            book.setBookDimensions(c.getString(12));
            book.setNumberOfPages(c.getString(13));
            book.setBookInCart(c.getString(14));
            book.setPublisherName(c.getString(15));
            book.setLanguage(c.getString(16));
            book.setAuthor_description(c.getString(17));
            book.setAuthor_designation(c.getString(18));
            book.setAuthor_name(c.getString(19));
            book.setImages(fromJsonArray(c.getString(20)));
            // These parses throw if the stored text is not a number; the exception ends the
            // caller's read and is caught there.
            book.setStar1(Integer.parseInt(c.getString(21)));
            book.setStar2(Integer.parseInt(c.getString(22)));
            book.setStar3(Integer.parseInt(c.getString(23)));
            book.setStar4(Integer.parseInt(c.getString(24)));
            book.setStar5(Integer.parseInt(c.getString(25)));
            book.setTotal_reviews(Integer.parseInt(c.getString(26)));
            book.setAverage(Float.parseFloat(c.getString(27)));
            book.setPercentage(Integer.parseInt(c.getString(28)));
            // orderShow was stored as an int, so it is read directly rather than parsed.
            book.setOrderShow(c.getInt(29));
            ArrayList<String> reviewIds = fromJsonArray(c.getString(30));
            ArrayList<ReviewBook> reviews = new ArrayList<>();
            for (int i = 0; i < reviewIds.size(); i++) {
                // One query per review id; an id without a matching row is skipped, so the list
                // can be shorter than the stored id list.
                Cursor r = db.query(Constant.rateReviewEcomTableName, Constant.rateReviewEcomTableNameKeys,
                        Constant.rateReviewEcomTableNameKeys[0] + " = ?", new String[]{reviewIds.get(i)}, null, null, null);
                if (r.moveToFirst()) {
                    ReviewBook review = new ReviewBook();
                    review.setId(r.getInt(0));
                    review.setMessage(r.getString(1));
                    review.setRating(r.getInt(2));
                    reviews.add(review);
                }
                r.close();
            }
            // A book without reviews gets an empty list rather than null.
            book.setReviewBooks(reviews);
        }
        c.close();
        return book;
    }

    /**
     * Categories of courseId in display order, each with its books in display order. The store
     * data is kept in plain text, so aes is not needed to read it. Returns an empty list when
     * nothing is stored or on an error.
     */
    public ArrayList<BookCategory> getAllBooksCategory(SQLiteOpenHelper helper, int courseId, String aes) {
        // On an error the categories read before it are returned.
        ArrayList<BookCategory> bookCategories = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Sorting by orderShow ascending gives the display order; categories with equal values
            // come in the order the database returns them.
            Cursor c = db.query(Constant.booksCategoryTableName, Constant.booksCategoryTableNameKeys,
                    Constant.booksCategoryTableNameKeys[4] + " = ?", new String[]{courseId + ""},
                    null, null, Constant.booksCategoryTableNameKeys[3] + " ASC");
            if (c.moveToFirst()) {
                do {
                    BookCategory bookCategory = new BookCategory();
                    bookCategory.setId(c.getString(0));
                    bookCategory.setBookCategory(c.getString(1));
                    bookCategory.setOrderShow(c.getInt(3));
                    bookCategory.setCourseId(c.getInt(4));
                    ArrayList<String> bookIds = fromJsonArray(c.getString(2));
                    ArrayList<BookSearch> books = new ArrayList<>();
                    for (int i = 0; i < bookIds.size(); i++) {
                        // Book ids with no stored row are left out of the category.
                        BookSearch book = readBook(db, bookIds.get(i));
                        if (book != null) {
                            books.add(book);
                        }
                    }
                    bookCategory.setBookArrayList(books);
                    bookCategories.add(bookCategory);
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } catch (Exception e) {
        }
        return bookCategories;
    }

    /**
     * The stored book with this id, or null when there is none.
     */
    public BookSearch getBook(String id, SQLiteOpenHelper helper) {
        // Stays null when the id is unknown or the read throws.
        BookSearch book = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            book = readBook(db, id);
            db.close();
        } catch (Exception e) {
        }
        return book;
    }

    /**
     * Replaces the stored cart (its lines and its totals) with the one the server returned.
     */
    public void insertOrderAddToCartDetail(OrderDetailEcommerce orderDetailEcommerce, SQLiteOpenHelper helper) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The whole cart is replaced each time: both tables are emptied first, so lines
            // removed on the server disappear locally.
            db.delete(Constant.addToCartBookTable, null, null);
            db.delete(Constant.orderDetailAddToCartEcommerceTable, null, null);
            ArrayList<String> cartIds = new ArrayList<>();
            ArrayList<AddToCart> addToCarts = orderDetailEcommerce.getAddToCarts();
            if (addToCarts != null) {
                String[] keys = Constant.addToCartBookKeys;
                for (int i = 0; i < addToCarts.size(); i++) {
                    JsonObject cart = fieldsOf(addToCarts.get(i));
                    // The line id is read from the field tree; a line whose id is null adds a null
                    // entry to the list.
                    cartIds.add(text(cart, "id"));
                    ContentValues values = new ContentValues();
                    values.put(keys[0], text(cart, "id"));
                    values.put(keys[1], text(cart, "book_id"));
                    values.put(keys[2], number(cart, "user_id"));
                    values.put(keys[3], text(cart, "pay_amount"));
                    values.put(keys[4], number(cart, "book_quantity"));
                    values.put(keys[5], number(cart, "discount"));
                    values.put(keys[6], number(cart, "useCashBack"));
                    values.put(keys[7], number(cart, "bookCashBack"));
                    values.put(keys[8], text(cart, "date"));
                    values.put(keys[9], number(cart, "status"));
                    values.put(keys[10], text(cart, "bookOrderId"));
                    values.put(keys[11], text(cart, "bookTitle"));
                    values.put(keys[12], text(cart, "bookPrice"));
                    values.put(keys[13], number(cart, "bookStock"));
                    values.put(keys[14], number(cart, "orderMaxBooks"));
                    values.put(keys[15], text(cart, "language"));
                    // The images field is stored as its raw JSON text; when the field is absent or
                    // null it is stored as an empty array.
                    values.put(keys[16], cart.has("images") ? cart.get("images").toString() : "[]");
                    values.put(keys[17], text(cart, "bookUniqueId"));
                    values.put(keys[18], text(cart, "author_description"));
                    values.put(keys[19], text(cart, "author_designation"));
                    values.put(keys[20], text(cart, "author_name"));
                    db.insertWithOnConflict(Constant.addToCartBookTable, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // The totals are read after the lines, and their row is written last so that its id
            // list matches the lines just stored.
            JsonObject detail = fieldsOf(orderDetailEcommerce);
            String[] keys = Constant.orderDetailAddToCartEcommerceTableKeys;
            ContentValues values = new ContentValues();
            values.put(keys[0], number(detail, "totalOrderPayment"));
            values.put(keys[1], number(detail, "deliveryCharges"));
            values.put(keys[2], number(detail, "maxAmountDeliveryCharges"));
            values.put(keys[3], number(detail, "usedPrepCash"));
            values.put(keys[4], number(detail, "issuedPrepCash"));
            values.put(keys[5], text(detail, "deliveryMessage"));
            values.put(keys[6], text(detail, "newPrepCashMessage"));
            values.put(keys[7], toJsonArray(cartIds));
            // A plain insert is enough because the table was emptied above, so it holds exactly
            // one detail row.
            db.insert(Constant.orderDetailAddToCartEcommerceTable, null, values);
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the stored orders and their items with the given list.
     */
    public void insertMyOrders(ArrayList<MyOrdersEcom> myOrdersEcoms, SQLiteOpenHelper helper) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Orders and their items are both cleared, so an order missing from the new list also
            // loses its items.
            db.delete(Constant.myOrdersEcom, null, null);
            db.delete(Constant.cartItemsEcomTable, null, null);
            for (int i = 0; i < myOrdersEcoms.size(); i++) {
                MyOrdersEcom order = myOrdersEcoms.get(i);
                JsonObject orderFields = fieldsOf(order);
                ArrayList<String> itemIds = new ArrayList<>();
                ArrayList<CartItemsEcomOrder> items = order.getCartItemsEcomOrders();
                if (items != null) {
                    String[] keys = Constant.cartItemEcomTableKeys;
                    for (int j = 0; j < items.size(); j++) {
                        CartItemsEcomOrder item = items.get(j);
                        JsonObject itemFields = fieldsOf(item);
                        // The item id is kept as text for the order's list and stored as a number
                        // in the item row; a missing id becomes 0.
                        itemIds.add(number(itemFields, "id") + "");
                        ContentValues values = new ContentValues();
                        values.put(keys[0], number(itemFields, "id"));
                        values.put(keys[1], number(itemFields, "bookId"));
                        values.put(keys[2], number(itemFields, "userId"));
                        values.put(keys[3], number(itemFields, "payAmount"));
                        values.put(keys[4], number(itemFields, "bookQuantity"));
                        values.put(keys[5], number(itemFields, "discount"));
                        values.put(keys[6], item.getDeliveryStatus());
                        values.put(keys[7], item.getBookTitle());
                        values.put(keys[8], toJsonArray(item.getImages()));
                        // Each item keeps its order number, which lets cancelOrder find an order's
                        // items without its id list.
                        values.put(keys[9], order.getOrderNumber());
                        db.insertWithOnConflict(Constant.cartItemsEcomTable, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                String[] keys = Constant.myOrdersEcomKeys;
                ContentValues values = new ContentValues();
                values.put(keys[0], order.getOrderNumber());
                values.put(keys[1], text(orderFields, "date"));
                values.put(keys[2], order.getTrackingID());
                values.put(keys[3], order.getTotalPayment());
                values.put(keys[4], text(orderFields, "deliveryString"));
                values.put(keys[5], toJsonArray(itemIds));
                // The orders are inserted in list order into an emptied table, so reading by rowid
                // in getMyOrder gives back the server's order.
                db.insert(Constant.myOrdersEcom, null, values);
            }
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * The stored orders in the order the server sent them, each with its items. Returns an empty
     * list when nothing is stored or on an error.
     */
    public ArrayList<MyOrdersEcom> getMyOrder(SQLiteOpenHelper helper) {
        ArrayList<MyOrdersEcom> myOrdersEcoms = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Rowid ascending is insertion order here, because insertMyOrders clears the table and
            // then inserts in list order.
            Cursor c = db.query(Constant.myOrdersEcom, Constant.myOrdersEcomKeys, null, null, null, null, "ROWID ASC");
            if (c.moveToFirst()) {
                do {
                    MyOrdersEcom order = new MyOrdersEcom();
                    order.setOrderNumber(c.getString(0));
                    order.setDate(c.getString(1));
                    order.setTrackingID(c.getString(2));
                    order.setTotalPayment(c.getString(3));
                    order.setDeliveryString(c.getString(4));
                    ArrayList<String> itemIds = fromJsonArray(c.getString(5));
                    ArrayList<CartItemsEcomOrder> items = new ArrayList<>();
                    for (int i = 0; i < itemIds.size(); i++) {
                        // One query per item id; ids without a row are skipped.
                        Cursor r = db.query(Constant.cartItemsEcomTable, Constant.cartItemEcomTableKeys,
                                Constant.cartItemEcomTableKeys[0] + " = ?", new String[]{itemIds.get(i)}, null, null, null);
                        if (r.moveToFirst()) {
                            CartItemsEcomOrder item = new CartItemsEcomOrder();
                            item.setId(r.getInt(0));
                            item.setBookId(r.getInt(1));
                            item.setUserId(r.getInt(2));
                            item.setPayAmount(r.getInt(3));
                            item.setBookQuantity(r.getInt(4));
                            item.setDiscount(r.getInt(5));
                            item.setDeliveryStatus(r.getString(6));
                            item.setBookTitle(r.getString(7));
                            item.setImages(fromJsonArray(r.getString(8)));
                            items.add(item);
                        }
                        r.close();
                    }
                    order.setCartItemsEcomOrders(items);
                    myOrdersEcoms.add(order);
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } catch (Exception e) {
        }
        return myOrdersEcoms;
    }

    /**
     * Marks a stored order and its items as cancelled after the server accepted the cancel. The
     * next refresh of the orders replaces them with the server's state.
     */
    public void cancelOrder(String orderNumber, SQLiteOpenHelper helper) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues orderValues = new ContentValues();
            // An order number that matches no row updates nothing and raises no error.
            orderValues.put(Constant.myOrdersEcomKeys[4], "Cancelled");
            db.update(Constant.myOrdersEcom, orderValues, Constant.myOrdersEcomKeys[0] + " = ?", new String[]{orderNumber});
            ContentValues itemValues = new ContentValues();
            itemValues.put(Constant.cartItemEcomTableKeys[6], "Cancelled");
            // The items are found by the order number column written in insertMyOrders.
            db.update(Constant.cartItemsEcomTable, itemValues, Constant.cartItemEcomTableKeys[9] + " = ?", new String[]{orderNumber});
            db.close();
        } catch (Exception e) {
        }
    }
}
