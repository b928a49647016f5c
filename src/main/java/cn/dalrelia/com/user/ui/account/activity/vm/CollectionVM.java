/*
 * Runs paged queries for the user's favorites and browsing footprints across news, community posts
 * and micro videos, plus removal of a favorite. Each query builds a parameter map with the page
 * number and the shared pagesize, then hands it to the base class getEntity with a path appended
 * to StringChartConstant.q1, the target LiveDataWrap and the entity class. The results come back
 * through the public LiveDataWrap fields, one per list.
 */
package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.entity.CollectionNews;
import cn.dalrelia.com.user.entity.CommunityPost;
import cn.dalrelia.com.user.entity.MicroVideo;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.HashMap;
import java.util.Map;

public class CollectionVM extends BaseViewModel {
    UserHttpApi userHttpApi = new UserHttpApi();
    public LiveDataWrap<CollectionNews> news = new LiveDataWrap<>() ;
    public LiveDataWrap<CommunityPost> post = new LiveDataWrap<>() ;
    public LiveDataWrap<MicroVideo> microVideo= new LiveDataWrap<>();
    public LiveDataWrap<CollectionNews> recordNews = new LiveDataWrap<>() ;
    public LiveDataWrap<CommunityPost> recordPost = new LiveDataWrap<>() ;
    /**
     * All five queries read this value, so changing it changes the page size of every list.
     */
    public int pagesize = 10;
    /**
     * Only the application reaches the superclass; the lifecycle owner and fragment manager
     * arguments are not stored.
     */
    public CollectionVM(@NonNull Application application, LifecycleOwner lifecycleOwner, FragmentManager childFragmentManager) {
        super(application);
    }

    public void queryMicroVideo(int pageNum,Long id){
        Map<String,Object> param = new HashMap<>();
        param.put("pageNum",pageNum);
        param.put("pageSize",pagesize);
        // authorId is added even when id is null, unlike queryNews and queryNewsRecord, which omit
        // userId in that case.
        param.put("authorId",id);
        param.put("type",3);
        getEntity(param, StringChartConstant.q1+"-news/app/query/video/personal",microVideo, MicroVideo.class);
    }
    public void queryNews(int pageNum, Long id){
        Map<String,Object> param = new HashMap<>();
        param.put("pageNum",pageNum);
        param.put("pageSize",pagesize);
        param.put("order","desc");
        param.put("orderField","createdDate");
        // With a null id, the request goes out without a userId key at all.
        if (id!=null)
            param.put("userId",id);
        getEntity(param, StringChartConstant.q1+"-news/app/personal/favorites",news, CollectionNews.class);
    }
    public void queryNewsRecord(int pageNum,Long id){
        Map<String,Object> param = new HashMap<>();
        param.put("pageNum",pageNum);
        param.put("pageSize",pagesize);
        param.put("order","desc");
        param.put("orderField","createdDate");
        if (id!=null)
            param.put("userId",id);
        // Same parameters as queryNews, aimed at the footprint path instead of favorites, and
        // filling recordNews.
        getEntity(param, StringChartConstant.q1+"-news/app/personal/footprint",recordNews, CollectionNews.class);
    }

    public void queryPostRecord(int pageNum, Long id) {
        Map<String,Object> param = new HashMap<>();
        param.put("pageNum",pageNum);
        param.put("pageSize",pagesize);
        param.put("authorId",id);
        // The post queries send no order or orderField, only paging and authorId.
        getEntity(param, StringChartConstant.q1+"-news/app/post/space/record",recordPost, CommunityPost.class);
    }

    public void querySpace(int pageNum, Long id) {
        Map<String,Object> param = new HashMap<>();
        param.put("pageNum",pageNum);
        param.put("pageSize",pagesize);
        param.put("authorId",id);
        getEntity(param,StringChartConstant.q1+"-news/app/post/space/favorites",post,CommunityPost.class);
    }

    public void removeConcerns(String newsId, int type) {
        HashMap<String,Object> hashMap = new HashMap<>();
        String url = StringChartConstant.q1+"-news/app/news/favorites/removeConcerns/";
        // Types 2 and 4 use the post removal path and every other type uses the news path. For
        // example, type 2 with newsId "55" posts to q1 +
        // "-news/app/post/favorites/removeConcerns/55" with an empty body.
        if(type ==2||type ==4){
            url = StringChartConstant.q1+"-news/app/post/favorites/removeConcerns/";
        }
        post(hashMap,  url + newsId);
    }

}
