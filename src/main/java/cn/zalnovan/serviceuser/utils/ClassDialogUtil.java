/*
 * Loads the category tree from the server and lets the user pick an entry from it in a
 * three-column picker. getCateAll requests the tree with the argument "2" on an IO thread and
 * handles the reply on the main thread. There the JSON is parsed and passed to initOptionPicker,
 * which flattens the tree into the public lists list1, list2 and list3, builds the picker around a
 * custom layout and shows it at once. The caller's listener is called only when the user taps
 * finish. The observer's completion, error and failure callbacks are empty, so nothing is shown or
 * reported unless the request succeeds.
 */
package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.AllCateBean;
import cn.zalnovan.serviceuser.bean.ClassBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.ui.FindClassActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassDialogUtil {

    /**
     * list1 holds the first level, list2.get(i) holds the children of list1.get(i), and
     * list3.get(i).get(j) holds the children of list2.get(i).get(j). These shapes match the
     * picker's three columns, so its positions index them directly.
     */
    public List<ClassBean> list1=new ArrayList<>();
    public List<ArrayList<ClassBean>> list2=new ArrayList<>();
    public List<ArrayList<ArrayList<ClassBean>>> list3=new ArrayList<>();

    /**
     * Returns at once. The picker appears later on the main thread, and the listener fires only
     * after the user confirms a choice.
     */
    public void getCateAll(Context context, ISeleteDataListener listener){

        RetrofitManager.getSingleton().Apiservice()
                .getCateAll("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        AllCateBean allCateBean = MGson.newGson().fromJson(result, AllCateBean.class);
                        initOptionPicker(context,allCateBean,listener);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * Assigned by initOptionPicker and replaced on each call. The click handlers in the custom
     * layout read this field when tapped, which is after build has assigned it.
     */
    public OptionsPickerView pvOptions;

    /**
     * Expects getData() and every getChildren() list to be non-null, since size() is called on
     * them. Clearing first keeps a repeated call from appending a second tree behind the first,
     * which would leave picker positions pointing at old entries.
     */
    public void initOptionPicker(Context context, AllCateBean allCateBean, ISeleteDataListener ol) {
        list1.clear();
        list2.clear();
        list3.clear();

        // Example: data [A with children [B with none, C with children [D, E]], F with none] gives
        // list1 [A, F], list2 [[B, C], [p]] and list3 [[[p], [D, E]], [[p]]], where p is an entry
        // with id 0 and an empty title.
        for (int i=0;i<allCateBean.getData().size();i++){
            //第一级
            ClassBean classBean=new ClassBean();
            classBean.setId(allCateBean.getData().get(i).getId());
            classBean.setTitle(allCateBean.getData().get(i).getTitle());
            list1.add(classBean);

            ArrayList<ClassBean> ll=new ArrayList<>();
            ArrayList<ArrayList<ClassBean>> lll=new ArrayList<>();
            // A first-level entry without children gets a placeholder (id 0, empty title) at
            // levels two and three, a second-level one without children at level three. Positions
            // 0/0 then still resolve for it.
            if(allCateBean.getData().get(i).getChildren().size()>0){

                for (int j=0;j<allCateBean.getData().get(i).getChildren().size();j++){

                    ClassBean classBean1=new ClassBean();
                    classBean1.setId(allCateBean.getData().get(i).getChildren().get(j).getId());
                    classBean1.setTitle(allCateBean.getData().get(i).getChildren().get(j).getTitle());
                    ll.add(classBean1);

                    ArrayList<ClassBean> llll=new ArrayList<>();

                    for (int k=0;k<allCateBean.getData().get(i).getChildren().get(j).getChildren().size();k++){

                        ClassBean classBean2=new ClassBean();
                        classBean2.setId(allCateBean.getData().get(i).getChildren().get(j).getChildren().get(k).getId());
                        classBean2.setTitle(allCateBean.getData().get(i).getChildren().get(j).getChildren().get(k).getTitle());
                        llll.add(classBean2);

                    }
                    if (llll.isEmpty()) {
                        ClassBean classBean2=new ClassBean();
                        classBean2.setId(0);
                        classBean2.setTitle("");
                        llll.add(classBean2);
                    }
                    lll.add(llll);

                }

            }else {
                ClassBean classBean1=new ClassBean();
                classBean1.setId(0);
                classBean1.setTitle("");
                ll.add(classBean1);
                ArrayList<ClassBean> llll=new ArrayList<>();

                ClassBean classBean2=new ClassBean();
                classBean2.setId(0);
                classBean2.setTitle("");
                llll.add(classBean2);
                lll.add(llll);
            }

            list2.add(ll);
            list3.add(lll);
        }
        // Only the third-level entry is reported. For a childless first or second level that is
        // the placeholder with id 0 and an empty title.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            // With the example tree above, choosing A, C and E gives positions 0, 1, 1, so
            // list3.get(0).get(1).get(1) is E and its title and id go to the listener.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ol.seleteData(list3.get(options1).get(option2).get(options3).getTitle(),list3.get(options1).get(option2).get(options3).getId());
            }
        }).setLayoutRes(R.layout.pickerview_custom_class, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                final TextView tv_finish = v.findViewById(R.id.tv_finish);
                final TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                final TextView tv_class = v.findViewById(R.id.tv_class);
                // returnData hands the current wheel positions to the OnOptionsSelectListener
                // above, so the choice is reported before dismiss closes the picker.
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
                // Opens FindClassActivity from the given context without closing the picker or
                // reporting a choice.
                tv_class.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, FindClassActivity.class);
                        context.startActivity(intent);

                    }
                });
                // Closes the picker without calling the listener.
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });

            }
        }).setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#0079FE"))
                .setTextColorOut(Color.parseColor("#BBBBBB"))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(5)
                .isAlphaGradient(true)
                .setTextXOffset(1,1,0)
                .setLabels("", "", "")
                .setDividerColor(Color.parseColor("#C7C7C7"))
                .setCyclic(false, false, false)
                .build();

        // In linked mode the second column shows list2.get(first position) and the third shows
        // list3.get(first).get(second).
        pvOptions.setPicker(list1, list2, list3);//三级选择器
        pvOptions.show();

    }

    /**
     * Receives the title and id of the chosen third-level entry. Id 0 with an empty title means
     * the chosen branch had no third level.
     */
    public interface ISeleteDataListener{
        void seleteData(String title,int id);
    }
}
