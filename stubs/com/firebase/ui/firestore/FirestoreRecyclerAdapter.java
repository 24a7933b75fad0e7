/** Stand-in for FirebaseUI's FirestoreRecyclerAdapter: rows follow a Firestore query while listening. */
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirestoreRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (registration != null) return;
        registration = options.query.addSnapshotListener(MetadataChanges.EXCLUDE, (snapshot, error) -> {
            if (error != null) {
                onError(error);
                return;
            }
            // Each snapshot rebuilds every row and calls notifyDataSetChanged, where FirebaseUI
            // notifies each inserted, changed, moved or removed item.
            items.clear();
            for (DocumentSnapshot document : snapshot.getDocuments()) items.add(document.toObject(options.modelClass));
            notifyDataSetChanged();
        });
    }

    /** Stops following the query and empties the rows. */
    public void stopListening() {
        if (registration != null) registration.remove();
        registration = null;
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, items.get(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    /**
     * Empty here; FirebaseUI's default logs the error as a warning.
     */
    public void onError(FirebaseFirestoreException e) {
    }
}
