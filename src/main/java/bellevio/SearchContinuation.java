/*
 * Holds suspend state for BreedListViewModel.fetchBreeds: the label, the last result and a saved
 * breeds list. Resuming stores the incoming result, then calls fetchBreeds again with this object.
 */
package bellevio;

import java.util.ArrayList;
import continuation.ContinuationBase;

public final class SearchContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public final BreedListViewModel outer;
	public ArrayList breeds;

	public SearchContinuation(BreedListViewModel outer, ContinuationBase completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the resume flag and re-enters the suspend function.
		this.label |= Integer.MIN_VALUE;
		return BreedListViewModel.fetchBreeds(this.outer, this);
	}
}
