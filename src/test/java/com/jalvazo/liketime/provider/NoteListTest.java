/*
 * Inserts three notes, one of them with status 1, reads page 1 through getNotesPageAsync, and
 * binds the first result through NoteProvider2. The Rx io and main-thread schedulers are replaced
 * by trampoline so blockingFirst returns on the test thread, and the After method resets both
 * plugins. Only position 0 is bound, which is enough to check the newest-first order and the
 * card's fields.
 */
package com.jalvazo.liketime.provider;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Note;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** Diary notes saved through DatabaseManager are listed newest first, deleted ones left out, and a card shows title, text and day. */
@RunWith(RobolectricTestRunner.class)
public class NoteListTest {

    @After
    public void resetSchedulers() {
        // Reset so later tests in the same process get the real schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void addedNotesAreListedNewestFirst() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        DatabaseManager db = DatabaseManager.getInstance();
        db.insertNote(note("walk", "by the river", "2024-03-05 08:00:00", 0));
        db.insertNote(note("rain", "stayed in", "2024-03-07 21:30:00", 0));
        // This note is the newest by date but has status 1. Two results with rain first show that
        // it is left out.
        db.insertNote(note("gone", "deleted", "2024-03-08 10:00:00", 1));

        // blockingFirst takes the first emitted page; with trampoline scheduling nothing waits on
        // another thread.
        List<Note> notes = db.getNotesPageAsync(1, 20).blockingFirst();
        assertEquals(2, notes.size());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MultiTypeAdapter adapter = new MultiTypeAdapter(new Items(notes));
        adapter.register(Note.class, new NoteProvider2(activity));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        View card = holder.itemView;
        // rain on 2024-03-07 is newer than walk on 2024-03-05, so it sits at position 0.
        assertEquals("rain", text(card, R.id.title));
        assertEquals("stayed in", text(card, R.id.content));
        // The day field is the two-digit day of createDate: 07 from 2024-03-07.
        assertEquals("07", text(card, R.id.tv_day));
        assertEquals(View.GONE, card.findViewById(R.id.rcl_bg).getVisibility());
    }

    private static Note note(String title, String content, String createDate, int status) {
        Note note = new Note();
        note.title = title;
        note.content = content;
        note.createDate = createDate;
        // Status 0 marks the notes that should be listed; the deleted one is given 1.
        note.status = status;
        return note;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
