/*
 * Collects a free-text buyer note and returns it to the calling screen as an activity result. The
 * toolbar's right-hand view is made visible as a done button, and a text watcher keeps a
 * remaining-character label current while the user types. On done, the trimmed text must be
 * non-empty; otherwise a tip is shown and the screen stays open. A valid note is put under
 * INTENT_EXTRA_KEY_BUYER_NOTES with RESULT_OK before the activity finishes.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.R;

public class BuyerNotesActivity extends AbsMvpActivity<BuyerNotesPresenter> implements BuyerNotesView {
    /**
     * Used only to compute the remaining-count label.
     */
    private static final int MAX_LENGTH = 150;

    Toolbar toolbar;
    TextView toolbarTitle;
    TextView doneButton;

    private EditText contentEdit;
    private TextView countText;

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.title_buyer_note);

        contentEdit = findViewById(R.id.edt_content);
        countText = findViewById(R.id.tv_text_count);
        // The shared toolbar's right text view doubles as the done button; it is shown and
        // relabelled here.
        doneButton = findViewById(R.id.tv_right);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setText(getString(R.string.edit_done));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        doneButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is taken from the field's current length, for example 20 typed
                // characters give 150 - 20 = 130.
                countText.setText("还可以输入" + (MAX_LENGTH - contentEdit.length()) + "字");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_buyer_note;
    }

    @NonNull
    @Override
    protected BuyerNotesPresenter createPresenter(Context context) {
        return new BuyerNotesPresenter(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            // Trimming first means a note made only of spaces counts as empty and is rejected with
            // the tip.
            String note = contentEdit.getText().toString().trim();
            if (StringUtils.isEmpty((CharSequence) note)) {
                ToastUtils.show(getString(R.string.buyer_note_tips));
                return;
            }
            Intent intent = new Intent();
            // The caller reads the note from this extra in its onActivityResult.
            intent.putExtra("INTENT_EXTRA_KEY_BUYER_NOTES", note);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
