/*
 * Runs the refer page as two panels switched by visibility: the referred-friends panel
 * (relativeLayout, plus an optional bottom bar) and the contact picker (linearLayout).
 * getReferredList fetches the friends and keeps both the raw JSON and the parsed list.
 * setReferredList then rebuilds the rows and the PrepCash split from them. onClickSend either
 * requests READ_CONTACTS and opens the picker, or, when the picker is already showing, uploads the
 * selection; a successful upload closes the picker and reloads the list. ContactsAdapter keys its
 * selection by phone number, so search, select-all and sending all agree, and referredCashback is
 * shared with the free-PrepCash page.
 */
package com.obvelia.medical.obvelia.referAndEarn.fragments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.ReferredList;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "Refer and Earn" page of the ReferAndEarn activity. The main panel (relativeLayout) lists the
 * friends the user referred and what they earned; the bottom bar (linearLayoutBottom) sums the
 * PrepCash. "send" opens the contact picker (linearLayout): contacts can be searched and selected,
 * and a second "send" uploads the chosen ones to the server, which sends the invitations. The
 * activity's back handling closes the picker first.
 */
public class ReferAndEarn extends Fragment {

    /**
     * Any value works as long as onRequestPermissionsResult compares against the same constant.
     */
    private static final int REQUEST_CODE_CONTACTS = 124;

    TextView send;
    /**
     * Contact picker panel; whether it is visible is the mode flag read by onClickSend,
     * setReferredList and closeContacts.
     */
    public LinearLayout linearLayout;
    public RelativeLayout relativeLayout;
    /**
     * PrepCash bar; shown only when at least one friend exists and the picker is closed.
     */
    public LinearLayout linearLayoutBottom;
    /**
     * Reset to unchecked each time the picker opens, because setContacts clears the selection.
     */
    CheckBox select_all_radio_btn;
    ListView contact_list;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    TextView total_prepcash;
    TextView free_prepcash;
    TextView referredPrepcash;
    LinearLayout free;
    TextView earn_free_prepcash;
    TextView packages;
    TextView text1;
    TextView text2;
    /**
     * Search box for the picker, cleared on every opening.
     */
    EditText editText2;
    LinearLayout linearLayoutL;

    /**
     * Referred friends as parsed by VolleyOperations.getReferredList: index 0 is a blank entry
     * (the list's header row), so more than one entry means at least one friend.
     */
    public ArrayList<ReferredList> referredLists;
    /**
     * The same friends as the server sent them, shown by the list rows.
     */
    JSONArray referredJson = new JSONArray();

    Unbinder unbinder;
    User user;
    String aes;
    /**
     * Created once per view and reused, so each opening only swaps its data.
     */
    ContactsAdapter contactsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_and_earn, container, false);
        unbinder = ButterKnife.bind(this, view);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        // When this is null, getReferredList does nothing and the page keeps its empty initial
        // state.
        user = new DataHandlerUser().getUser(new DatabaseHandler(getContext()), aes);

        text1.setText("Refer your friends");
        text2.setText("Invite your friends and earn PrepCash when they enrol.");
        send.setText("Refer Friends");
        // Starts in list mode with the picker closed; the bar waits until the data shows there are
        // friends.
        linearLayout.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        linearLayoutBottom.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        contactsAdapter = new ContactsAdapter();
        // Attached empty; openContacts fills it.
        contact_list.setAdapter(contactsAdapter);

        getReferredList();
        return view;
    }

    /**
     * Fetches the referred friends (get-free-prepcash-list.php) and fills the list and the
     * PrepCash bar.
     */
    public void getReferredList() {
        if (user == null) {
            return;
        }
        // Hidden again by either callback while the fragment is attached.
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // Replies arriving after the fragment is detached are dropped, so no toast or view
                // update uses a missing context.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                try {
                    // The raw array drives the rows and the cashback sum; the parsed list is only
                    // used for its size check.
                    referredJson = response.getJSONArray("data");
                    referredLists = new VolleyOperations().getReferredList(referredJson);
                    setReferredList();
                } catch (Exception e) {
                    // Any parsing failure keeps whatever list was shown before.
                    Toast.makeText(getContext(), "Could not load your referred friends", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        try {
            String params = "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39";
            // Exceptions while building or posting are swallowed, and the progress bar stays as it
            // was set above.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, getContext(), Constant.getReferedContactsServer);
        } catch (Exception e) {

        }
    }

    /**
     * Recomputes everything from referredJson and referredLists. The reply can arrive after the
     * picker was opened, which is why the bar's visibility also checks the picker.
     */
    void setReferredList() {
        recyclerView.setAdapter(new ReferredAdapter());
        int referred = referredCashback(referredJson);
        // A missing user counts as a total of 0, so the free amount also shows 0.
        int total = user != null ? user.getPrepCash() : 0;
        referredPrepcash.setText("Rs " + referred);
        total_prepcash.setText("Rs " + total);
        // Clamped so that a referred sum above the total never shows a negative free amount.
        free_prepcash.setText("Rs " + Math.max(total - referred, 0));
        // Example: a parsed list of size 1 holds only the blank header entry, so the bar is
        // hidden; size 3 shows it unless the picker is open.
        if (referredLists != null && referredLists.size() > 1 && linearLayout.getVisibility() != View.VISIBLE) {
            linearLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            linearLayoutBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Sum of the PrepCash the referred friends brought (referUsersCashback); non-numbers count 0.
     */
    static int referredCashback(JSONArray friends) {
        // Used statically by Earn_Free_Prepcash_Fragment too, so both pages add up the same field.
        int sum = 0;
        for (int i = 0; i < friends.length(); i++) {
            try {
                // Each value is trimmed before parsing, so " 25 " adds 25. A missing key, JSON
                // null or non-number throws for that entry alone, so ["10", "x", "5"] sums to 15.
                sum += Integer.parseInt(friends.getJSONObject(i).getString("referUsersCashback").trim());
            } catch (Exception e) {

            }
        }
        return sum;
    }

    /**
     * First tap opens the contact picker; a tap while the picker is open sends the selection.
     */
    public void onClickSend() {
        // The second tap while the picker is visible sends the selection instead of reopening it.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            sendContacts();
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Asked through the fragment, so the answer comes back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_CONTACTS);
        } else {
            openContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CONTACTS) {
            // An empty result array, as when the request is interrupted, is handled like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContacts();
            } else {
                Toast.makeText(getContext(), "Allow access to contacts to refer your friends", Toast.LENGTH_SHORT).show();
            }
        }
    }

    void openContacts() {
        // Contacts are read again on every opening, and setContacts drops the previous selection.
        contactsAdapter.setContacts(readContacts());
        editText2.setText("");
        select_all_radio_btn.setChecked(false);
        // Switches from list mode to picker mode and relabels the button, which changes what the
        // next tap of send does.
        relativeLayout.setVisibility(View.GONE);
        linearLayoutBottom.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        send.setText("Send");
    }

    /**
     * Reverses openContacts but keeps the contact data and selection until the next opening
     * replaces them.
     */
    void closeContacts() {
        linearLayout.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        // Same rule as setReferredList, without the picker check, since the picker is being closed
        // here.
        if (referredLists != null && referredLists.size() > 1) {
            linearLayoutBottom.setVisibility(View.VISIBLE);
        }
        send.setText("Refer Friends");
    }

    /**
     * Name and number of every phone contact, as {name, number} pairs.
     */
    ArrayList<String[]> readContacts() {
        ArrayList<String[]> contacts = new ArrayList<>();
        // Tracks the numbers already taken, so one number shared by several contacts is listed
        // once.
        HashSet<String> numbers = new HashSet<>();
        Cursor cursor = null;
        try {
            ContentResolver resolver = getContext().getContentResolver();
            // Phone rows only, with two columns, sorted by display name; without permission the
            // query throws and the catch returns what was collected, here nothing.
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // String concatenation turns a null name into the text "null" instead of
                    // failing.
                    String name = "" + cursor.getString(0);
                    // Keeps only digits and "+": "(012) 345-67" becomes "01234567", and a null
                    // number turns into "null", which strips to empty and is skipped.
                    String number = ("" + cursor.getString(1)).replaceAll("[^0-9+]", "");
                    // One entry per number.
                    if (!number.isEmpty() && numbers.add(number)) {
                        // Rows come sorted by name, so for a shared number the alphabetically
                        // first contact keeps it.
                        contacts.add(new String[]{name, number});
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                // Closed in finally so the cursor is released even when reading fails.
                cursor.close();
            }
        }
        return contacts;
    }

    /**
     * Selects or clears every contact shown, following the "select all" box.
     */
    public void selectAll() {
        if (contactsAdapter != null) {
            // Only the rows passing the current filter are selected or cleared.
            contactsAdapter.selectAll(select_all_radio_btn.isChecked());
        }
    }

    /**
     * Filters the contact list by the search text.
     */
    public void editText() {
        if (contactsAdapter != null) {
            contactsAdapter.filter(editText2.getText().toString());
        }
    }

    /**
     * Uploads the chosen contacts (contacts.php); the server sends the invitations.
     */
    void sendContacts() {
        // Built from all contacts, not just the shown ones, so contacts hidden by the search stay
        // selected and are sent.
        ArrayList<String[]> selected = contactsAdapter.getSelected();
        if (selected.size() == 0) {
            Toast.makeText(getContext(), "Select the friends you want to refer", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray contacts = new JSONArray();
        try {
            for (String[] contact : selected) {
                JSONObject object = new JSONObject();
                // The request parameters are not url-encoded, so "&" and "=" cannot travel in a
                // name.
                object.put("name", contact[0].replaceAll("[&=]", " "));
                // Numbers were already stripped to digits and "+" by readContacts.
                object.put("phone", contact[1]);
                contacts.put(object);
            }
        } catch (Exception e) {

        }
        // Hidden again when the request fails, when the reply arrives, or when posting throws
        // below.
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // A server message is shown only when one is present; the picker closes either
                // way.
                String message = response.optString("message", "");
                if (!message.isEmpty()) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
                // Closing first means the reload's setReferredList sees the picker hidden and can
                // show the bar.
                closeContacts();
                getReferredList();
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        try {
            // The contacts travel as a JSON array string in the last parameter.
            String params = "email=" + user.getEmail() + "&phone=" + user.getPhone() + "&appName=" + Constant.appName
                    + "&platform=android&version=39&contacts=" + contacts.toString();
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, getContext(), Constant.saveContactsServer);
        } catch (Exception e) {
            // Without this, a failure while posting would leave the spinner running, since no
            // callback would follow.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the "Earn Free PrepCash" page.
     */
    public void earn_free_prepcash() {
        // The fully qualified name is needed because this fragment's own class is also called
        // ReferAndEarn.
        Intent intent = new Intent(getActivity(), com.obvelia.medical.obvelia.ReferAndEarn.class);
        intent.putExtra("refer", 0);
        startActivity(intent);
    }

    public void packages() {
        Intent intent = new Intent(getActivity(), Packages.class);
        // Opens Packages with dashBoardType set to "packages".
        intent.putExtra("dashBoardType", "packages");
        startActivity(intent);
    }

    /**
     * Rows of the referred friends: row 0 is the header, row i the friend i - 1.
     */
    class ReferredAdapter extends RecyclerView.Adapter<ReferredAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.referred_list_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Position 0 is the fixed header; with two friends the count is 3, and position 2
            // reads friend index 1.
            if (position == 0) {
                holder.name.setText("Friend");
                holder.status.setText("Enrolled in");
                holder.prepcash.setText("PrepCash");
                return;
            }
            try {
                JSONObject friend = referredJson.getJSONObject(position - 1);
                String name = friend.optString("friendName", "");
                String date = friend.optString("referredDate", "");
                // The referral date, when present, goes on a second line under the name.
                holder.name.setText(date.isEmpty() ? name : name + "\n" + date);
                // isCouponApplied 1 means the friend enrolled with the referral.
                if ("1".equals(friend.optString("isCouponApplied", "0"))) {
                    holder.status.setText(friend.optString("enrolledIn", ""));
                } else {
                    holder.status.setText("Not enrolled yet");
                }
                // Shows the cashback text as the server sent it, unparsed, unlike
                // referredCashback.
                holder.prepcash.setText(friend.optString("referUsersCashback", ""));
            } catch (Exception e) {

            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so an empty array still shows the header.
            return referredJson.length() + 1;
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView name, status, prepcash;

            Holder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.referred_name);
                status = (TextView) itemView.findViewById(R.id.referred_status);
                prepcash = (TextView) itemView.findViewById(R.id.referred_prepcash);
            }
        }
    }

    /**
     * Phone contacts with a check mark each; the selection survives filtering.
     */
    class ContactsAdapter extends BaseAdapter {
        /**
         * all holds every contact read, shown holds the filtered subset, and selectedNumbers holds
         * the chosen numbers, which readContacts made unique.
         */
        ArrayList<String[]> all = new ArrayList<>();
        ArrayList<String[]> shown = new ArrayList<>();
        HashSet<String> selectedNumbers = new HashSet<>();

        void setContacts(ArrayList<String[]> contacts) {
            // Kept as given, while shown gets its own copy so filtering never changes all.
            all = contacts;
            shown = new ArrayList<>(contacts);
            // A new contact set starts with nothing selected.
            selectedNumbers.clear();
            notifyDataSetChanged();
        }

        void filter(String text) {
            // Names match without regard to case, and numbers match on the raw text: "ann" finds
            // "Anna", and "987" finds any number containing it.
            String query = text.trim().toLowerCase();
            shown = new ArrayList<>();
            for (String[] contact : all) {
                if (query.isEmpty() || contact[0].toLowerCase().contains(query) || contact[1].contains(query)) {
                    shown.add(contact);
                }
            }
            notifyDataSetChanged();
        }

        void selectAll(boolean select) {
            // Example: after filtering to three contacts, selecting all adds only those three
            // numbers; others keep their earlier state.
            for (String[] contact : shown) {
                if (select) {
                    selectedNumbers.add(contact[1]);
                } else {
                    selectedNumbers.remove(contact[1]);
                }
            }
            notifyDataSetChanged();
        }

        ArrayList<String[]> getSelected() {
            ArrayList<String[]> selected = new ArrayList<>();
            // Walks all rather than shown so that the result keeps the name order and ignores the
            // current filter.
            for (String[] contact : all) {
                if (selectedNumbers.contains(contact[1])) {
                    selected.add(contact);
                }
            }
            return selected;
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the check state and listener below must be reset on every
            // bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            }
            final String[] contact = shown.get(position);
            final CheckedTextView row = (CheckedTextView) convertView;
            row.setText(contact[0] + "\n" + contact[1]);
            // The mark is taken from the set, so a recycled row never keeps another contact's
            // check.
            row.setChecked(selectedNumbers.contains(contact[1]));
            // A new listener per bind captures this row's contact and view.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles both the set and the visible mark, so no full refresh is needed.
                    if (selectedNumbers.contains(contact[1])) {
                        selectedNumbers.remove(contact[1]);
                        row.setChecked(false);
                    } else {
                        selectedNumbers.add(contact[1]);
                        row.setChecked(true);
                    }
                }
            });
            return convertView;
        }
    }
}
