package backend;

/**
 * Test code only: the billing stand-in answers unpaid; a test sets it to paid here to show what
 * the app does after a payment, and sets it back.
 */
public final class Billing {

    private Billing() {
    }

    public static void paid(boolean paid) {
        CommerceApi.paid = paid;
    }
}
