/*
 * Runs a search screen: an input field whose list shows either saved past searches or server
 * suggestions, and a keyboard action that starts a full search. Text of three characters or fewer
 * loads saved searches from the local store. Longer text under 15 characters asks EcomHelper for
 * related suggestions in the same list. searchString remembers the last text acted on, so events
 * with unchanged text do nothing, and flag records whether the saved list must be reloaded the
 * next time the text becomes short.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerEcommerce;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerEcommerceSearches;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.ecommerce.adapters.BookSearchListAdapter;
import com.obvelia.medical.obvelia.model.BookSearch;

import java.util.HashMap;

public class Search extends DialogFragment {

    @BindView(R.id.toolbar_search_back)
    ImageView back;
    @BindView(R.id.toolbar_search_editText)
    EditText editText;
    @BindView(R.id.toolbar_search_cancel)
    LinearLayout cancel;
    @BindView(R.id.toolbar_search_list_view)
    ListView listView;
    /**
     * Starts as a one-letter value so that the first touch on an empty field counts as a change
     * and loads the saved searches.
     */
    public String searchString = "a";
    DatabaseHandler db;
    DatabaseHandlerEcommerce dhe;
    DatabaseHandlerEcommerceSearches databaseHandlerEcommerceSearches;
    FragmentManager fragmentManager;
    Unbinder unbinder = null;
    private TextWatcher searchWatcher;
    EcomHelper ecomHelper;
    int searchType = 1;
    /**
     * 0 means the saved-search list is due for a reload on the next short input, and that reload
     * sets it back to 1. Touching the field or acting on long text sets it to 0.
     */
    int flag = 1;
    private boolean shown;
    String aes;
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Hides the shared footer and records 9 as the current screen number in the static
        // Ecommerce state.
        Ecommerce.footer.setVisibility(View.GONE);
        Ecommerce.fragmentNumber = 9;

        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        fragmentManager = getFragmentManager();

        ecomHelper = new EcomHelper();
        db = new DatabaseHandler(getContext());
        dhe = new DatabaseHandlerEcommerce();
        databaseHandlerEcommerceSearches = new DatabaseHandlerEcommerceSearches();

        // The list stays hidden until a touch or an edit fills it.
        listView.setVisibility(View.GONE);

        return view;

    }

    /**
     * Unbinding detaches listeners and view fields; nulling unbinder keeps a later call from
     * unbinding twice, which would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.toolbar_search_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * Touching the field reveals the cancel control and marks the saved list as due. With fewer
     * than three characters that differ from searchString, saved searches are loaded: shown when
     * any exist, otherwise the list is hidden but keeps its space. Returning false leaves the
     * touch to the EditText, so focus and the cursor still work.
     */
    @OnTouch({R.id.toolbar_search_editText})
    public boolean OnClickEditText() {
        cancel.setVisibility(View.VISIBLE);
        flag = 0;
        String searchStringNew = editText.getText().toString();
        if (searchStringNew.length() < 3) {
            if (!searchString.equals(searchStringNew)) {
                searchString = searchStringNew;
                HashMap<Integer, BookSearch> ecommerceSearchesHMap = getEcomSearches();
                if (ecommerceSearchesHMap.size() > 0) {
                    BookSearchListAdapter adapter = new BookSearchListAdapter(ecommerceSearchesHMap, "", fragmentManager);
                    listView.setAdapter(adapter);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.INVISIBLE);
                }
            }
        }
        return false;
    }

    @OnClick({R.id.toolbar_search_cancel})
    public void clickCancel() {
        // Emptying the text runs the text-change callbacks like any deletion, which can reload the
        // saved list.
        editText.setText("");
        Ecommerce.hideKeyboard(getContext());
        editText.clearFocus();
        getView().clearFocus();
    }

    /**
     * Each edit removes the previous searchWatcher before adding a new one, so at most one such
     * watcher is attached at a time.
     */
    @OnTextChanged(value = {R.id.toolbar_search_editText}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void textChanged() {
        editText.getText().toString();

        if (searchWatcher != null)
            editText.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String searchStringNew = charSequence.toString();
                // Example: typing a fourth character makes "abcd" differ from searchString, so
                // suggestions are requested. At 15 characters or more, searchString and flag still
                // update but no request is made.
                if (charSequence.toString().length() > 3) {
                    if (!searchString.equals(searchStringNew)) {
                        searchString = searchStringNew;
                        if (searchString.length() < 15)
                            ecomHelper.getRelatedSearch(getContext(), charSequence.toString(), db, dhe, fragmentManager, listView, aes);
                        flag = 0;
                    }
                } else {
                    // Saved searches reload only once per drop to three characters or fewer: flag
                    // 1 blocks repeats until long text or a touch sets it to 0 again. Deleting
                    // from "abcd" to "abc" reloads here; going on to "ab" does nothing.
                    if (flag == 0) {
                        flag = 1;
                        if (!searchString.equals(searchStringNew)) {
                            searchString = searchStringNew;
                            HashMap<Integer, BookSearch> ecommerceSearchesHMap = getEcomSearches();
                            if (ecommerceSearchesHMap.size() > 0) {
                                BookSearchListAdapter adapter = new BookSearchListAdapter(ecommerceSearchesHMap, "", fragmentManager);
                                listView.setAdapter(adapter);
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                listView.setVisibility(View.INVISIBLE);
                            }

                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses a strict bound, so a text of exactly three characters never reaches this
                // reload.
                if (editable.length() < 3) {
                    if (flag == 0) {
                        flag = 1;
                        if (!searchString.equals(editable.toString())) {
                            searchString = editable.toString();
                            HashMap<Integer, BookSearch> ecommerceSearchesHMap = getEcomSearches();
                            if (ecommerceSearchesHMap != null && ecommerceSearchesHMap.size() > 0) {
                                BookSearchListAdapter adapter = new BookSearchListAdapter(ecommerceSearchesHMap, "", fragmentManager);
                                listView.setAdapter(adapter);
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                listView.setVisibility(View.INVISIBLE);
                            }

                        }
                    }
                }
            }
        };
        editText.addTextChangedListener(searchWatcher);
    }

    /**
     * Returns every saved search keyed by integer, as the store gives it.
     */
    HashMap<Integer, BookSearch> getEcomSearches() {
        HashMap<Integer, BookSearch> ecommerceSearchesHashMap = null;
        ecommerceSearchesHashMap = databaseHandlerEcommerceSearches.getAllEcommSearchData(db);
        return ecommerceSearchesHashMap;
    }


    @OnEditorAction({R.id.toolbar_search_editText})
    public boolean editorAction() {
        String temp = editText.getText().toString();
        if (Connectivity.isConnected(getContext())) {
            ecomHelper.search(temp, getContext(), fragmentManager, aes);
        } else
            Toast.makeText(getContext(), "No Internet Connection Found !", Toast.LENGTH_SHORT).show();
        return true;
    }


    public boolean isShown() {
        return shown;
    }

    /**
     * Ignored while shown, so a repeated show does not add a second dialog.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!shown) {
            shown = true;
            super.show(manager, tag);
        }
    }

    //show of DialogFragment class
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (!shown) {
            shown = true;
            return super.show(transaction, tag);
        }
        // -1 tells the caller that no transaction was committed.
        return -1;
    }

    //dismiss of Dialog Fragment class
    @Override
    public void dismiss() {
        // shown is cleared after each dismiss path, here and below, so the dialog can be shown
        // again.
        super.dismiss();
        shown = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        shown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }
}
