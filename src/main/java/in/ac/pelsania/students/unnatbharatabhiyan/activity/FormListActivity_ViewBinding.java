/*
 * Connects FormListActivity's two bound view fields and its add-button handler to views from the
 * inflated layout, and undoes that on unbind. The constructor looks each view up by id, failing if
 * one is missing or has the wrong type. It sends add-button clicks through a debouncing listener
 * to onFabAddClick. unbind clears the fields and the listener, and can succeed only once.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appspell.wildscroll.view.WildScrollRecyclerView;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class FormListActivity_ViewBinding implements Unbinder {
  private FormListActivity target;

  private View fabAddView;

  public FormListActivity_ViewBinding(FormListActivity target) {
    // With no explicit root view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FormListActivity_ViewBinding(final FormListActivity target, View source) {
    this.target = target;

    View view;
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", WildScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "method 'onFabAddClick'");
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    FormListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.recyclerView = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
