/*
 * Scrapes one listing page of a blog category with Jsoup and turns each post into a Content inside
 * a Result. The caller passes a category type and a 1-based page number. Page 1 also reads the
 * footer's last-page link and caches the total in a static field for that category. Later pages
 * are checked against that cache before any request is made. Status 200 means a parsed page or no
 * more pages, and 400 means the fetch threw an IOException.
 */
package com.app.wz.parse;

import com.app.wz.domain.Content;
import com.app.wz.domain.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MakeMoneyParse {

    /**
     * Page totals for each category, shared by all calls. They start at 0 and are filled only when
     * page 1 of that category is fetched, so page 1 must be requested first or every later page
     * counts as past the end.
     */
    private static int allOnePage;//底端区的总页数
    private static int allTwoPage;//底端区的总页数
    private static int allThreePage;//底端区的总页数
    private static int allFourPage;//底端区的总页数

    //分类的类型
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;//手机赚钱
    public static final int TYPE_THREE = 3;//游戏神玩
    public static final int TYPE_FOUR = 4;//分享有奖

    public static Result getMakeMoneyContent(int makemoneyType,int page){
        String  url = null;
        Result result = new Result();
        List<Content> beans = new ArrayList<Content>();

        switch (makemoneyType){
            case TYPE_ONE:
                // Page 1 is never rejected because it is the request that learns the total. For
                // example, with a cached total of 5, page 6 returns here with status 200 and no
                // contents set.
                if(page != 1){
                    if(page>allOnePage){
                        result.setStatus(200);//超过了底部区的总页数返回状态码200
                        return result;
                    }
                }
                break;
            case TYPE_TWO:
                if(page != 1){
                    if(page>allTwoPage){
                        result.setStatus(200);//超过了底部区的总页数返回状态码200
                        return result;
                    }
                }
                break;
            case TYPE_THREE:
                if(page != 1){
                    if(page>allThreePage){
                        result.setStatus(200);//超过了底部区的总页数返回状态码200
                        return result;
                    }
                }
                break;
            case TYPE_FOUR:
                if(page != 1){
                    if(page>allFourPage){
                        result.setStatus(200);//超过了底部区的总页数返回状态码200
                        return result;
                    }
                }
                break;
        }

        // An unknown type matches no case in either switch, leaving url null, so the request
        // string below begins with "null".
        switch (makemoneyType){
            case TYPE_ONE:
                url = "http://money-blog.example/category/dnzq/page/";
                break;
            case TYPE_TWO:
                url = "http://money-blog.example/category/sjzq/page/";
                break;
            case TYPE_THREE:
                url = "http://money-blog.example/category/yxsw/page/";
                break;
            case TYPE_FOUR:
                url = "http://money-blog.example/category/share/page/";
                break;
        }

        try {
            Document document= Jsoup.connect(url+page).get();

            if(page==1){
                //获取底部区的总页数
                Elements footerLinks = document.getElementById("page-footer").select("a.extend");
                for (int i = 0; i < footerLinks.size(); i++) {
                    if(footerLinks.get(i).attr("title").equals("尾页")){
                        switch (makemoneyType){
                            case TYPE_ONE:
                                // The page number is what remains of the last-page href after the
                                // category base is removed: the base followed by 12 leaves "12",
                                // stored as 12. A non-numeric remainder throws
                                // NumberFormatException, which the IOException handler does not
                                // catch.
                                allOnePage = Integer.valueOf(footerLinks.get(i).attr("href").replace(url,""));
                                break;
                            case TYPE_TWO:
                                allTwoPage = Integer.valueOf(footerLinks.get(i).attr("href").replace(url, ""));
                                break;
                            case TYPE_THREE:
                                allThreePage = Integer.valueOf(footerLinks.get(i).attr("href").replace(url, ""));
                                break;
                            case TYPE_FOUR:
                                allFourPage = Integer.valueOf(footerLinks.get(i).attr("href").replace(url, ""));
                                break;
                        }
                    }
                }
            }

            // The four selections are read in parallel by index, on the assumption that the ith
            // match of each belongs to the same post. Only the size of elements decides how many
            // posts are built.
            Elements elements = document.select("div.kratos-entry-border-new");
            Elements titleElements = document.select("header.kratos-entry-header-new").select("h2.kratos-entry-title-new").select("a");
            Elements timeElements = document.select("div.kratos-post-meta-new");
            Elements contentElements = document.select("div.kratos-entry-content-new");

            for(int i = 0;i<elements.size();i++){
                Content bean = new Content();
                bean.setTitle(titleElements.get(i).text());
                bean.setUrl(titleElements.get(i).attr("href"));
                // Within the post meta, the first link holds the time and the third link holds the
                // read count.
                bean.setTime(timeElements.get(i).select("a").get(0).text());
                bean.setReadCount(timeElements.get(i).select("a").get(2).text());
                bean.setContent(contentElements.get(i).select("p").text());
                beans.add(bean);
            }

            result.setContents(beans);
            result.setStatus(200);

        } catch (IOException e) {
            //连接超时
            result.setStatus(400);
        }

        return result;
    }

}
