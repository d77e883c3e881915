package simply.learn.logic.billing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import simply.learn.norwegian.R;

/**
 * The shop, also shown as a popup after a quiz.
 */
public class ShopActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop);
    }
}
