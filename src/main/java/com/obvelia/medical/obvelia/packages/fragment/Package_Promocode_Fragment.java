/*
 * Shows a package's payable price, sends an entered code with the user's email, that price and the
 * pack id to the server, and shows the discount and reply message it decodes. A positive discount
 * records the code and reveals the pay button; openPayment then builds package_payment with the
 * pack details and that code. Each new check clears the previous acceptance and hides the pay
 * button before sending. Price and pack both come from the static aPackage.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.packages.Packages;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Promo code for a package: the code is checked by the server (buy-popup-coupons.php, as for SRP
 * seats), which answers with a discount and a message. Only a code the server accepted can be
 * taken on to the payment page, where the server applies it again; nothing is granted here.
 */
public class Package_Promocode_Fragment extends Fragment {

    /**
     * The package whose price is shown. PackageHelper replaces it with the refreshed copy.
     */
    public static com.obvelia.medical.obvelia.model.Packages aPackage;

    TextView packName;
    TextView packAmount;
    EditText codeEdit;
    TextView apply;
    TextView message;
    TextView discountText;
    TextView pay;
    /**
     * The stored AES key, read in onCreateView with "" as default; it decodes both parts of the
     * server reply.
     */
    String aes;
    /**
     * The code the server accepted last, or "" while none is.
     */
    String acceptedCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_promocode_fragment, container, false);
        packName = (TextView) view.findViewById(R.id.promo_pack_name);
        packAmount = (TextView) view.findViewById(R.id.promo_pack_amount);
        codeEdit = (EditText) view.findViewById(R.id.promo_code_edt);
        apply = (TextView) view.findViewById(R.id.promo_apply_txt);
        message = (TextView) view.findViewById(R.id.promo_message_txt);
        discountText = (TextView) view.findViewById(R.id.promo_discount_txt);
        pay = (TextView) view.findViewById(R.id.promo_pay_txt);

        // 3 tells PackageHelper to refresh this view when the package list is fetched again.
        Packages.fragmentNumber = 3;
        if (Packages.footer != null) {
            Packages.footer.setVisibility(View.GONE);
        }
        // The same "nursing" preferences file that package_payment reads its key from.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        // Without a package, name and price stay blank; a later check then shows the error message
        // and openPayment does nothing, each through its catch.
        if (aPackage != null) {
            packName.setText(aPackage.getName());
            packAmount.setText("Rs " + payableAmount());
        }
        // Hidden until the server accepts a code, so the pay button cannot be reached while no
        // code is accepted.
        discountText.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so a code typed with stray spaces is sent bare, and an all-space entry
                // counts as empty.
                String code = codeEdit.getText().toString().trim();
                if (code.isEmpty()) {
                    message.setText("Please enter a promo code");
                } else {
                    volleyGetDiscount(code);
                }
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayment();
            }
        });
        return view;
    }

    /**
     * The price the package shows: the offer price when the amount holds "actual.::.offer",
     * otherwise the amount, reduced to its digits.
     */
    int payableAmount() {
        try {
            String amount = aPackage.getAmount();
            // Example: "1000.::.800" splits into "1000" and "800", so 800 is used.
            if (amount.contains(".::.")) {
                String[] strings = amount.split(".::.");
                amount = strings[1];
            }
            // Non-digits are dropped, so "Rs 1,499" gives 1499; a text with no digits throws on
            // the empty string and ends as 0, as does a null package or amount.
            return Integer.parseInt(amount.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    public void volleyGetDiscount(final String code) {
        if (!Connectivity.isConnected(getContext())) {
            Toast.makeText(getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared before sending, so a code accepted earlier cannot reach openPayment while a
        // different one is being checked or after that one is refused.
        acceptedCode = "";
        pay.setVisibility(View.GONE);
        discountText.setVisibility(View.GONE);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // value[0][0] is the encoded discount, value[0][1] the encoded message.
                    JSONArray jsonArray = response.getJSONArray("value").getJSONArray(0);
                    int discount = 0;
                    try {
                        // A discount that does not decode to an int stays 0, so the message still
                        // shows but nothing is accepted.
                        discount = Integer.parseInt(CommonForVolley.GetData(jsonArray.getString(0) + "", aes));
                    } catch (Exception ex) {
                    }
                    String text = CommonForVolley.GetData(jsonArray.getString(1) + "", aes);
                    message.setText(text);
                    if (discount > 0) {
                        acceptedCode = code;
                        // Example: a price of 800 and a discount of 100 show "Discount: Rs 100"
                        // and "Payable: Rs 700".
                        discountText.setText("Discount: Rs " + discount + "\nPayable: Rs " + (payableAmount() - discount));
                        discountText.setVisibility(View.VISIBLE);
                        pay.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // A network or server failure leaves no code accepted, since acceptedCode was
                // reset before sending.
                message.setText("Could not check the promo code, please try again");
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());
        try {
            // Sends the user's email, the payable price as computed now, the trimmed code and the
            // pack id; a null user or package throws here and shows the error message.
            String params = "email=" + Packages.user.getEmail() + "&amount=" + payableAmount() + "&code=" + code + "&pack=" + aPackage.getId();
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, null, getContext(), "https://medical.example/api/app/v2/buy-popup-coupons.php?");
        } catch (Exception ex) {
            message.setText("Could not check the promo code, please try again");
        }
    }

    /**
     * Back to the payment page, this time with the accepted code.
     */
    public void openPayment() {
        try {
            package_payment fragment = new package_payment();
            fragment.packName = aPackage.getName();
            // A pack id that is not a plain integer throws here, and the catch below leaves the
            // user on this screen.
            fragment.packID = Integer.parseInt(aPackage.getId());
            fragment.email = Packages.user.getEmail();
            fragment.phone = Packages.user.getPhone();
            // package_payment adds this code to its page request and shows it as applied when it
            // is not empty.
            fragment.promoCode = acceptedCode;
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The back stack entry lets Back return from the payment page to this promo screen.
            transaction.replace(R.id.mainFragmentContainer, fragment, package_payment.class.getName())
                    .addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {

        }
    }
}
