/*
 * Shows the breeds in a RecyclerView through ListAdapter, which compares each submitted list with
 * the current one using BreedDiffCallback and rebinds only the rows that changed. Each row is a
 * single TextView inflated from item_breed, and binding sets its text and its click listener.
 */
package bellevio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import mainflow.actions.DispatchAction

/**
 * The breeds grid: one row per breed showing its name; a tap hands the breed to itemClickListener
 * (DispatchAction kind 2).
 */
@Suppress("UNCHECKED_CAST")
class BelleVioAdapter : ListAdapter<Breed, BelleVioAdapter.BreedHolder>(BreedDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<Breed>) {

    var itemClickListener: ((Breed) -> Unit)? = null

    class BreedHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The root view of item_breed must be a TextView, or this cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreedHolder =
        BreedHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_breed, parent, false) as TextView)

    override fun onBindViewHolder(holder: BreedHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.breedName
        /**
         * The listener captures the breed bound at this moment; when the row is reused it is bound
         * again and gets a listener for its new breed.
         */
        holder.name.setOnClickListener { DispatchAction(2, this, item).invoke() }
    }
}
