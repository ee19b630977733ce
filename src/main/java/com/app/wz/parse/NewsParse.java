/*
 * Scrapes a news site with Jsoup into Result objects holding News items. One method reads the
 * homepage slideshow and the other reads a category's article list by page. Both set status 200
 * after a parsed page or a stop condition, and 400 when the fetch throws IOException. Neither
 * keeps state between calls.
 */
package com.app.wz.parse;

import android.text.TextUtils;

import com.app.wz.domain.News;
import com.app.wz.domain.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsParse {
    //新闻分类的类型
    public static final int TYPE_ONE = 1;//社会
    public static final int TYPE_TWO = 2;//娱乐
    public static final int TYPE_THREE = 3;//台湾
    public static final int TYPE_FOUR = 4;//海外
    public static final int TYPE_FIVE = 5;//中国

    public static Result getScrollTopNews(){
        Result result = new Result();
        List<News> beans = new ArrayList<News>();

        try {
            Document document= Jsoup.connect("http://www.huanqiu.com/").get();
            Elements elements = document.getElementById("imgCon").select("li");
            for(Element slide:elements){
                if(!slide.select("img").attr("src").equals("")){//先排除那些没有图片的
                    // Title and link both come from the anchor inside div.imgTitle, and the image
                    // comes from the slide's img src.
                    News bean = new News();
                    bean.setTitle(slide.select("div.imgTitle").select("a").attr("title"));
                    bean.setUrl(slide.select("div.imgTitle").select("a").attr("href"));
                    bean.setImg(slide.select("img").attr("src"));
                    beans.add(bean);
                }
            }
            result.setStatus(200);
            result.setNews(beans);
        } catch (IOException e) {
            //连接超时
            result.setStatus(400);
        }
        return result;
    }

    /**
     *
     * @param page 最大为30页，超过则不再请求
     * @param newsType 新闻分类
     */
    public static Result getHuanQiuNews(int newsType,int page){

        Result result = new Result();
        List<News> beans = new ArrayList<News>();

        // Pages past 30 return status 200 with no news set, which callers can treat as the end of
        // the list.
        if(page>30){
            result.setStatus(200);//超过了30页
        }else {
            String  url = null;
            // An unknown type leaves url null, so the request string starts with "null".
            switch (newsType){
                case TYPE_ONE:
                    url = "http://society.huanqiu.com/article/";
                    break;
                case TYPE_TWO:
                    url = "http://look.huanqiu.com/article/";
                    break;
                case TYPE_THREE:
                    url = "http://taiwan.huanqiu.com/article/";
                    break;
                case TYPE_FOUR:
                    url = "http://oversea.huanqiu.com/article/";
                    break;
                case TYPE_FIVE:
                    url = "http://china.huanqiu.com/article/";
                    break;
            }

            try {
                Document document = null;
                // Page 1 is the category's index.html and other pages are named by number, so page
                // 3 fetches 3.html under the same category path.
                if (page==1){
                    document= Jsoup.connect(url+"index.html").get();
                }else {
                    document= Jsoup.connect(url+page+".html").get();
                }
                Elements liElements = document.select("div.fallsFlow").select("li");

                for(Element element:liElements){
                    News newsBean = new News();
                    String content_url = element.select("a").attr("href");
                    // List items with no link href are skipped, so the result may hold fewer items
                    // than the list has.
                    if(!TextUtils.isEmpty(content_url)) {
                        newsBean.setUrl(content_url);
                        newsBean.setTitle(element.select("a").attr("title"));
                        // The regex escapes the opening bracket, so the literal "[详细]" marker in
                        // the summary becomes "...".
                        newsBean.setDetail(element.select("h5").text().replaceAll("\\[详细]","..."));
                        newsBean.setImg(element.select("img").attr("src"));
                        newsBean.setTime(element.select("h6").text());
                        beans.add(newsBean);
                    }
                }

                result.setNews(beans);
                result.setStatus(200);

            } catch (IOException e) {
                //连接超时
                result.setStatus(400);
            }

        }

        return result;
    }


}
