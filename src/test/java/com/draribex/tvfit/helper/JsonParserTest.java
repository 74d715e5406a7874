/*
 * Feeds hand-written backend answers to JsonParser and checks which model field each key lands in.
 * Several keys map onto fields with unrelated names, for example type into title and price into
 * picName. Covered are config, home data, video lists (with the ad switch read from AppConfig),
 * album pages, goods, tips and download addresses, along with the null results for missing or
 * wrongly shaped input.
 */
package com.draribex.tvfit.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.model.Advert;
import com.draribex.tvfit.model.Album;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.model.BaseVideo;
import com.draribex.tvfit.model.ConfigInfo;
import com.draribex.tvfit.model.Episode;
import com.draribex.tvfit.model.Group;
import com.draribex.tvfit.model.PlaySource;
import com.draribex.tvfit.model.VideoPlaylist;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Each kind of backend answer, as the parser maps its keys onto the models. */
@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    /**
     * Swaps single quotes for double quotes so JSON can be written without escapes; no value may
     * contain an apostrophe.
     */
    private static JSONObject json(String s) throws Exception {
        return new JSONObject(s.replace('\'', '"'));
    }

    @Test
    public void configTakesTheHashFromTheTopAndTheRestFromData() throws Exception {
        // hash is read from the top level, and every other field from data.
        ConfigInfo info = JsonParser.parseConfig(json("{'status':0,'hash':'v1','data':{'qq':' 123456 ',"
                + "'erweima':'http://img/qr.png','good_switch':'on','percent':['day 1','day 2']}}"));
        assertEquals("v1", info.hash);
        // The qq value is trimmed of its surrounding spaces.
        assertEquals("123456", info.qq);
        assertEquals("http://img/qr.png", info.erweima);
        assertEquals("on", info.goodSwitch);
        assertEquals("day 2", info.percent.get(1));
        // A switch the answer leaves out is off, or empty.
        assertEquals("off", info.recommendSwitch);
        assertEquals("", info.adSwitch);
        assertNull(JsonParser.parseConfig(null));
    }

    @Test
    public void homeDataHoldsTheCategoriesTheirAlbumsAndTheRecommendedApps() throws Exception {
        Album album = JsonParser.parseHomeData(json("{'data':{'img_url':'http://img','use_pic':'1','type_items':["
                + "{'type':'jianfei','title':'Lose weight','img_dic':'jf','key':'8.5','items':[{'name':'Album title',"
                + "'pos':'A001','layout':'0','zhishu':'3.5','pic':'http://img/a.jpg','plays':'12000'}]},null],"
                + "'app_recommend':[{'app_name':'App','package':'com.x','down_url':'http://x/x.apk','icon':'http://x/i.png'}]}}"));
        // type_items yields two sources, one of them from the null entry.
        assertEquals(2, album.sources.size());
        PlaySource category = album.sources.get(0);
        // The keys map crosswise: type goes to title, title to type, and key to name.
        assertEquals("jianfei", category.title);
        assertEquals("Lose weight", category.type);
        assertEquals("8.5", category.name);
        Episode episode = category.episodes.get(0);
        assertEquals("Album title", episode.name);
        assertEquals("A001", episode.pos);
        assertEquals("12000", episode.playCount);
        // The album's play URL at (0, 0) is the first item's pic.
        assertEquals("http://img/a.jpg", album.getPlayUrl(0, 0));
        // A null category keeps its place, empty.
        assertEquals(0, album.sources.get(1).episodes.size());
        // app_recommend entries go into album.items as download events.
        AppDownloadEvent app = (AppDownloadEvent) album.items.get(0);
        assertEquals("com.x", app.packageName);
        assertEquals("http://x/x.apk", app.url);
        assertEquals("http://x/i.png", app.iconUrl);
    }

    @Test
    public void aVideoListStopsAtItsFirstAdWhileAdsAreOff() throws Exception {
        AppConfig.adSwitch = "on";
        // With ads on, the ad entry and the entry after it are kept, giving 3.
        assertEquals(3, JsonParser.parseVideoList(json("{'data':{'shipin_items':[{'vid':'V1','type':'video'},"
                + "{'vid':'V2','type':'ad'},{'vid':'V3','type':'video'}]}}"), RuntimeEnvironment.getApplication()).videos.size());

        AppConfig.adSwitch = "off";
        VideoPlaylist list = JsonParser.parseVideoList(json("{'data':{'img_url':'http://img','img_dic':'v','use_pic':'0',"
                + "'api_player':'http://api/play','nextPage':'2','shipin_items':["
                + "{'vid':'V1','name':'One','pic':'v1.jpg','type':'video','real_link':'http://page/V1'},"
                + "{'vid':'V2','name':'Ad','type':'ad'},{'vid':'V3','name':'Three','type':'video'}],"
                + "'ad_item':{'name':'Banner','vid':'AD1','ad_url':'http://ad'}}}"), RuntimeEnvironment.getApplication());
        // With ads off, parsing stops at V2, the first ad, so V3 after it is also dropped and only
        // V1 remains.
        assertEquals(1, list.videos.size());
        VideoDetails video = list.videos.get(0);
        assertEquals("V1", video.videoYouKuId);
        // api_player is copied onto each video.
        assertEquals("http://api/play", video.videoApi);
        assertEquals(2, video.videoStatus);
        assertEquals("http://img/v/v1.jpg", list.getImageUrl(0));
        assertEquals("2", list.nextPage);
        // ad_item fills the list's ad, name going to title and ad_url to url.
        assertEquals("Banner", list.ad.title);
        assertEquals("http://ad", list.ad.url);

    }

    @Test
    public void anAlbumPageIsOneCategory() throws Exception {
        PlaySource page = JsonParser.parseCategory(json("{'data':{'img_url':'http://img','img_dic':'albums',"
                + "'album_type':'jianfei','album_items':[{'name':'Album','pos':'A001','layout':'0','pic':'a.jpg'}]}}"));
        assertEquals("jianfei", page.title);
        assertEquals("Album", page.episodes.get(0).name);
        // The thumb URL puts an s before the pic name: albums/ + s + a.jpg.
        assertEquals("http://img/albums/sa.jpg", page.getThumbUrl(0));
    }

    @Test
    public void goodsAndTipsFillTheirHolders() throws Exception {
        Group goods = JsonParser.parseGoods(json("{'data':{'app_img':'http://img/app.png','goods_list':[{'goods_name':'Mat',"
                + "'price':'99','pic':'http://img/g.jpg','buy_url':'http://buy?id=1','goods_source':'Shop','source_pic':'http://img/s.png'}]}}"));
        BaseVideo item = (BaseVideo) goods.items.get(0);
        assertEquals("Mat", item.title);
        // Goods fields land in BaseVideo's fields: price in picName, pic in youkuId and buy_url in
        // apiUrl. app_img becomes the group's name.
        assertEquals("99", item.picName);
        assertEquals("http://img/g.jpg", item.youkuId);
        assertEquals("http://buy?id=1", item.apiUrl);
        assertEquals("http://img/app.png", goods.name);
        // An answer without a goods list has no goods.
        assertEquals(0, JsonParser.parseGoods(json("{'data':{'app_img':'http://img/app.png'}}")).items.size());

        Advert tips = JsonParser.parseArticle(json("{'data':{'source':'site','summary':'tip text','source_url':'http://page'}}"));
        // source goes to image, summary to title and source_url to url.
        assertEquals("site", tips.image);
        assertEquals("tip text", tips.title);
        assertEquals("http://page", tips.url);
    }

    @Test
    public void aDownloadAddressIsTheFirstOfDataAndOnlyAnObjectBodyCounts() throws Exception {
        // The body opens with a byte-order mark, which parseJsonBytes must get past to parse the
        // object.
        byte[] body = "\uFEFF{'data':['http://cdn/V1.mp4','http://cdn/other.mp4']}".replace('\'', '"')
                .getBytes(StandardCharsets.UTF_8);
        assertEquals("http://cdn/V1.mp4", JsonParser.parseUrl(JsonParser.parseJsonBytes(body)));
        // data holding an object instead of an array gives no address.
        assertNull(JsonParser.parseUrl(json("{'data':{}}")));
        // A body that is not JSON gives null.
        assertNull(JsonParser.parseJsonBytes("<html>error</html>".getBytes(StandardCharsets.UTF_8)));
        // A top-level JSON array also gives null; only an object body is accepted.
        assertNull(JsonParser.parseJsonBytes("['http://cdn/V1.mp4']".getBytes(StandardCharsets.UTF_8)));
    }
}
