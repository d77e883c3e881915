/*
 * Base screen for a category's phrase list. onCreate reads the category id from the intent, wires
 * a tap on a row to play that phrase's sound and wires the quiz button to open the quiz on the
 * same category. On each resume the subclass's setupContent fills phrases, and a new adapter is
 * built over that list, so row positions always match the list indexes used for sound playback.
 */
package simply.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import simply.learn.logic.sound.SoundPlayer;
import simply.learn.model.Category;
import simply.learn.model.Phrase;
import simply.learn.model.PhraseCategory;
import simply.learn.norwegian.R;

/**
 * A list of a category's phrases; a tap plays the phrase's sound.
 */
public abstract class AbstractPhraseActivity extends CustomActionBarActivity {

    protected Category category;
    protected List<Phrase> phrases;
    private ListView listView;
    private SoundPlayer soundPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phrase_list);
        setupToolbar("SHOW_TITLE");
        // Without a "categoryId" extra the screen shows all phrases.
        category = PhraseCategory.findById(getIntent().getIntExtra("categoryId", PhraseCategory.ALL_PHRASES.getId()));
        soundPlayer = new SoundPlayer(this);
        listView = findViewById(R.id.phrase_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The play-sound setting is read on each tap, so changing it needs no reload.
                if (appState.isPlaySoundEnabled()) {
                    // Row position indexes phrases directly, valid because the adapter is built
                    // over this same list.
                    soundPlayer.play(phrases.get(position).getSoundFilePath(), 0);
                }
            }
        });
        View quizButton = findViewById(R.id.phrase_list_quiz);
        quizButton.setVisibility(View.VISIBLE);
        quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quiz gets the category's id, which it reads back the same way, defaulting to
                // all phrases.
                startActivity(new Intent(AbstractPhraseActivity.this, QuizDetailActivity.class).putExtra("categoryId", category.getId()));
            }
        });
    }

    /**
     * Loads the phrases again on every resume, so a changed setting shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // setupContent must assign phrases before the adapter is created on the next line.
        setupContent();
        listView.setAdapter(new PhraseListAdapter(this, phrases));
    }

    /**
     * Subclasses load the category's phrases into the phrases field here.
     */
    protected abstract void setupContent();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources once the screen is gone.
        soundPlayer.release();
    }
}
