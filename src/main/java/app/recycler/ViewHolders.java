/*
 * Nested types that drive a RecyclerView through EasyRecyclerAndHolderView. HolderAdapter answers
 * RecyclerView and sticky-header queries through the holder view's getHolderFactory object for
 * counts, view types, header ids, binding and new holders. For new holders it first tries each
 * HolderFactory from getArrayConvertViewHolders. View types and header ids are the hashCode of an
 * item's class, and a HolderFactory matches a view type by comparing it with the hash of its
 * generic type argument. ViewHolderBase finds its owning BaseActivity, and HolderCreator inflates
 * a ViewBinding reflectively and wraps it in a ViewHolderBase.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.adapter.ItemViewHolder;

import app.util3.Logger;

import app.reflect.TypeUtils;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import androidx.viewbinding.ViewBinding;

public interface ViewHolders {


    /**
     * Callbacks from a RefreshLayout for paging and pull-to-refresh, each given the holder view
     * that owns the list.
     */
    interface RefreshListener {
        void onLoadMore(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout refreshLayout);

        void onRefresh(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout refreshLayout);
    }

    interface Refreshable {
        void finishLoading();
    }

    /**
     * Every event defaults to a no-op, so subclasses override only the events they need.
     */
    abstract class ItemEventListener {

        public void onItemInserted(StickyRecyclerHeadersDecoration source, int index, int count) {
        }

        public void onItemRemoved(StickyRecyclerHeadersDecoration source, int index, int count) {
        }

        public void onItemChanged(StickyRecyclerHeadersDecoration source, int index, int count) {
        }

        public void onAttach(StickyRecyclerHeadersDecoration source) {
        }

        public void onItemMoved(StickyRecyclerHeadersDecoration source, int fromPosition, int toPosition, int notifyChange) {
        }

        public void onItemPayload(StickyRecyclerHeadersDecoration source, int position, int notifyChange, @Nullable Object payload) {
        }
    }

    /**
     * Sends both refresh and load-more to one handler, so paging logic lives in handleEvent alone.
     */
    abstract class SimpleRefreshListener implements RefreshListener {

        @Override
        public void onLoadMore(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout refreshLayout) {
            handleEvent(holderView, refreshLayout);
        }

        @Override
        public void onRefresh(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout refreshLayout) {
            // A refresh first resets the index to 0, then runs the same handler as a load-more.
            holderView.setIndex(0);
            handleEvent(holderView, refreshLayout);
        }

        /**
         * After a refresh the holder view's index is 0; on load-more it is left as the holder view
         * has it.
         */
        public abstract void handleEvent(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout refreshLayout);
    }

    /**
     * setHolderView must be called before any data method, since getCount, getItemViewType,
     * bindHolder and getItemId all read holderView.
     */
    abstract class BaseHolderAdapter extends ViewHolders.ItemEventListener {


        private EasyRecyclerAndHolderView holderView;

        public abstract ViewHolderBase createHolder(int viewType, ViewGroup parent);

        /**
         * Defaults return null; HolderAdapter.onCreateHeaderViewHolder passes createEmptyHolder's
         * result straight to RecyclerView.
         */
        public ViewHolderBase createDefaultHolder(int viewType, ViewGroup parent) {
            return null;
        }

        public ViewHolderBase createFallbackHolder(int viewType, ViewGroup parent) {
            return null;
        }

        public ViewHolderBase createEmptyHolder(ViewGroup parent) {
            return null;
        }

        /**
         * Also toggles the failed view on each call: a null or empty list returns 0 and shows it,
         * while a list of 3 returns 3 and hides it.
         */
        public int getCount() {//子类可以重写该方法调整一些信息
            int size;
            List list = holderView.getList();
            if (list == null) {
                size = 0;
            } else {
                size = holderView.getList().size();
            }
            getHolderView().setFailedVisible(size == 0);
            return size;
        }

        /**
         * Items of one class share a view type: every String item maps to String.class.hashCode(),
         * the value HolderFactory.matchesType compares against.
         */
        public int getItemViewType(int position) {
            return holderView.getItem(position).getClass().hashCode();
        }

        public void bindHolder(@NonNull ViewHolderBase holder, int position) {
            holder.bindItem(holderView.getItem(position), position);
        }

        /**
         * Hands bindData the header id (a boxed long class hash) instead of the item, so header
         * holders see the item's class hash.
         */
        public void bindItemHolder(ViewHolderBase holder, int position) {
            holder.bindData(getItemId(position), position);
        }

        /**
         * Same hash as the view type, widened to long, so items of one class get one header id.
         */
        public long getItemId(int position) {
            return getHolderView().getItem(position).getClass().hashCode();
        }

        public void setHolderView(EasyRecyclerAndHolderView holderView) {
            this.holderView = holderView;
        }

        public EasyRecyclerAndHolderView getHolderView() {
            return holderView;
        }
    }

    /**
     * Picks the holder for a view type by its own type argument SS; the holderView it stores is
     * set through setHolderView.
     */
    abstract class HolderFactory<SS> {

        private EasyRecyclerAndHolderView holderView;

        private int viewType = 1;


        /**
         * The no-arg constructor leaves viewType at 1.
         */
        public HolderFactory(int viewType) {
            this.viewType = viewType;
        }


        /**
         * Needs a subclass that directly extends HolderFactory with a concrete argument, or the
         * ParameterizedType cast fails. For example, class X extends HolderFactory<Foo> matches
         * viewType == Foo.class.hashCode().
         */
        public boolean matchesType(int viewType) {
            Class cls = TypeUtils.getRawType(TypeUtils.getTypeArgument(0, (ParameterizedType) getClass().getGenericSuperclass()));
            return cls.hashCode() == viewType;
        }

        public void setHolderView(EasyRecyclerAndHolderView holderView) {
            this.holderView = holderView;
        }

        public HolderFactory() {

        }

        public abstract ViewHolderBase createHolder(int viewType, ViewGroup parent);
    }

    /**
     * Builds a factory from a holder class alone; the constructor is private, so create is the
     * entry point.
     */
    class ClassHolderFactory extends HolderFactory {

        private final Class<? extends ViewHolderBase> holderClass;

        private ClassHolderFactory(Class<? extends ViewHolderBase> holderClass) {
            this.holderClass = holderClass;
        }

        public static HolderFactory create(Class<? extends ViewHolderBase> holderClass) {
            return new ClassHolderFactory(holderClass);
        }

        /**
         * Reads the holder class's first type argument instead, so a holder declared as extending
         * ViewHolderBase<Foo, …> matches Foo items.
         */
        @Override
        public boolean matchesType(int viewType) {
            Class cls = TypeUtils.getRawType(TypeUtils.getTypeArgument(0, (ParameterizedType) this.holderClass.getGenericSuperclass()));
            return cls.hashCode() == viewType;
        }

        @Override
        public ViewHolderBase createHolder(int viewType, ViewGroup parent) {
            try {
                Constructor constructor = holderClass.getConstructor(new Class[]{int.class, ViewGroup.class});
                return (ViewHolderBase) constructor.newInstance(viewType, parent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Adapter for both RecyclerView and sticky headers that keeps no data of its own and delegates
     * every answer to holderView.
     */
    class HolderAdapter extends RecyclerView.Adapter<ViewHolderBase> implements StickyRecyclerHeadersAdapter<ViewHolderBase> {

        public EasyRecyclerAndHolderView holderView;

        public HolderAdapter(EasyRecyclerAndHolderView holderView) {
            this.holderView = holderView;
        }

        /**
         * With a factory, its getCount decides and also toggles the failed view; without one, a
         * null list counts as 0.
         */
        @Override
        public int getItemCount() {
            if (holderView.getHolderFactory() != null) {
                return holderView.getHolderFactory().getCount();
            }
            return holderView.getList() == null ? 0 : holderView.getList().size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
            holderView.getHolderFactory().bindHolder(holder, position);
        }

        @Override
        public void onBindHeaderViewHolder(ViewHolderBase holder, int position) {
            holderView.getHolderFactory().bindItemHolder(holder, position);
        }

        @NonNull
        @Override
        public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolderBase holder = null;
            if (holderView.getArrayConvertViewHolders() != null) {
                for (HolderFactory viewHolder : holderView.getArrayConvertViewHolders()) {
                    if (viewHolder.matchesType(viewType)) {
                        holder = viewHolder.createHolder(viewType, parent);
                        holder.setHolderView(holderView);
                        return holder;
                    }
                }
            }
            holder = holderView.getHolderFactory().createHolder(viewType, parent);
            holder.setHolderView(holderView);

            return holder;
        }

        /**
         * Both branches use the item class hash by default, so sticky headers group consecutive
         * items of the same class.
         */
        @Override
        public long getHeaderId(int position) {
            if (holderView.getHolderFactory() != null) {
                return holderView.getHolderFactory().getItemId(position);
            }
            return holderView.getItem(position).getClass().hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            if (holderView.getHolderFactory() != null) {
                return holderView.getHolderFactory().getItemViewType(position);
            }
            return holderView.getItem(position).getClass().hashCode();
        }

        /**
         * The default createEmptyHolder returns null, so factories that show headers must override
         * it.
         */
        @Override
        public ViewHolderBase onCreateHeaderViewHolder(ViewGroup parent) {
            return holderView.getHolderFactory().createEmptyHolder(parent);
        }
    }

    /**
     * Base holder that keeps the holder view set by HolderAdapter and the BaseActivity found from
     * its binding's context; bindItem forwards to bindData.
     */
    abstract class ViewHolderBase<T, T2 extends ViewBinding> extends ItemViewHolder<T, T2> {

        private EasyRecyclerAndHolderView adapterView;
        private BaseActivity activity;


        public ViewHolderBase(T2 binding) {
            super(binding);
            Context context = binding.getRoot().getContext();

            // 沿ContextWrapper链向上查找所属的BaseActivity
            BaseActivity activity = null;
            // Walks the ContextWrapper chain until a BaseActivity is found. If the chain ends
            // without one, the cast or null access is swallowed and getHolderActivity returns null.
            try {
                while (activity == null) {
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                    }
                    // Also runs on the pass that found the activity; the loop ends only because
                    // activity is then non-null.
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // Reached only if the walk completes, so activity stays null when the chain holds
                // no BaseActivity.
                this.activity = activity;
            } catch (Exception e) {
            }
        }

        /**
         * 具体的绑定视图逻辑
         */
        public abstract void bindData(T item, int position);

        @Override
        public void bindItem(T item, int position) {
            bindData(item, position);
        }

        /**
         * Null when no BaseActivity sits in the binding's ContextWrapper chain.
         */
        public BaseActivity getHolderActivity() {
            return activity;
        }

        public View getItemView() {
            return itemView;
        }


        /**
         * Null until HolderAdapter.onCreateViewHolder calls setHolderView.
         */
        public EasyRecyclerAndHolderView getHolderView() {
            return adapterView;
        }


        public void setHolderView(EasyRecyclerAndHolderView adapterView) {
            this.adapterView = adapterView;
        }


        /**
         * Builds a binding of type T2 reflectively and wraps it in a ViewHolderBase. The
         * constructor inflates, calls onHolderCreated, then creates the holder, so both hooks run
         * before the subclass's own field initializers and constructor body.
         */
        public abstract static class HolderCreator<T, T2 extends ViewBinding> {
            public ViewHolderBase itemHolder;

            public T2 holder;

            public HolderCreator(ViewGroup parent) {
                // Index 1 is the binding type: for FooCreator extends HolderCreator<Foo,
                // ItemFooBinding>, bindClass is ItemFooBinding. It is taken from the nearest
                // parameterized superclass, whichever generic class that is.
                Class bindClass = TypeUtils.getRawType(TypeUtils.getTypeArgument(1, findParameterizedType(getClass())));
                try {
                    Method[] methods = bindClass.getDeclaredMethods();
                    for (Method method : methods) {
                        Class[] params = method.getParameterTypes();
                        //系统生成的绑定类带有这三个参数的静态方法
                        if (params.length == 3 && params[0] == LayoutInflater.class && params[1] == ViewGroup.class && params[2] == boolean.class) {
                            // The receiver is ignored for a static method; false leaves attaching
                            // the row to RecyclerView.
                            holder = (T2) method.invoke(bindClass, LayoutInflater.from(parent.getContext()), parent, false);
                            break;
                        }
                    }
                } catch (Exception e) {
                    String content = "holder初始化出错！";
                    Logger.log(getClass().getName(), content);
                    e.printStackTrace();
                }
                onHolderCreated(holder);
                itemHolder = createItemHolder();
            }

            /**
             * onHolderReady is posted to the binding root's queue, so it runs after this holder is
             * returned; anything it throws is swallowed.
             */
            private ViewHolderBase createItemHolder() {
                holder.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onHolderReady();
                        } catch (Throwable throwable) {
                        }
                    }
                });
                // Every bind goes through this creator's single binding, so each creator backs
                // exactly one holder.
                return new ViewHolderBase<T, ViewBinding>(holder) {
                    @Override
                    public void bindData(T data, int position) {
                        HolderCreator.this.bindItem(HolderCreator.this.holder, data, position);
                    }
                };
            }

            //创建viewHolder后布局进入viewTree后回调
            public void onHolderReady() {

            }

            //绑定类实例化完成后、创建viewHolder前回调
            public void onHolderCreated(T2 holder) {

            }

            /**
             * Climbs superclasses until one's generic superclass is parameterized, so some
             * ancestor must carry type arguments.
             */
            private ParameterizedType findParameterizedType(Class clazz) {
                Type type = clazz.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    return (ParameterizedType) type;
                } else {
                    return findParameterizedType(clazz.getSuperclass());
                }
            }

            public abstract void bindItem(T2 holder, T data, int position);

            public ViewHolderBase getItemHolder() {
                return itemHolder;
            }

            public T2 getHolder() {
                return holder;
            }
        }

        /**
         * Gives subclasses the parent and an inflater from its context for building their holder
         * in createHolder.
         */
        public abstract static class InflaterHolderCreator {

            public LayoutInflater inflater;

            public ViewGroup parent;

            public abstract ViewHolderBase createHolder();

            public InflaterHolderCreator(ViewGroup parent) {
                this.parent = parent;
                this.inflater = LayoutInflater.from(parent.getContext());
            }
        }
    }
}
