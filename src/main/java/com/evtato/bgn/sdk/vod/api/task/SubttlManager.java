/*
 * Keeps one caption XML file under the app's private files directory. createCacheFile serializes a
 * DOM document into it, getSubtitleList pull-parses it back into caption lines for one language,
 * and deleteCache removes the directory. Writing and reading share nothing but the file path, so
 * createCacheFile must run first, as GetCaptionTask does, or opening the file throws. Instances
 * built from the same Context point at the same file.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean.TextlineAttr;
import com.evtato.bgn.sdk.vod.util.AppLog;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 字幕XMLマネージャークラス。
 */
public class SubttlManager {

    private final String CAPTION_PATH = "caption";
    private final String CAPTION_XML = "caption.xml";

    private String cacheDir;
    private String cacheFile;

    public SubttlManager(Context context) {
        // Both paths hang off Context.getFilesDir: filesDir/caption for the directory and
        // filesDir/caption/caption.xml for the file.
        this.cacheDir = String.format("%s/%s", context.getFilesDir().getPath(), CAPTION_PATH);
        this.cacheFile = String.format("%s/%s/%s", context.getFilesDir().getPath(), CAPTION_PATH, CAPTION_XML);
    }

    /**
     * WebAPIからの字幕XMLをキャッシュ。
     * @param document 字幕XMLのDocumentデータ
     * @return true:成功、false:失敗
     */
    public boolean createCacheFile(Document document) {
        try {
            AppLog.debug("-----> start SubttlManager#createCacheFile");

            File dir = new File(cacheDir);
            File file = new File(cacheFile);
            // The directory may be absent on first use or after deleteCache, and writing the file
            // needs its parent to exist.
            if (!dir.exists()) {
                dir.mkdirs();
                AppLog.debug("make directory: " +dir.toString());
            }

            // The old cache is removed first so that the transform writes a fresh file.
            if(file.exists()) {
                file.delete();
            }

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Indentation only changes the layout. getSubtitleList strips newlines and trims text,
            // so the extra whitespace never reaches a caption line.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            DOMSource source = new DOMSource(document);
            StreamResult result = new StreamResult(file);
            transformer.transform(source, result);
        } catch(TransformerException ex) {
            AppLog.error(ex.getMessage(), ex.getCause());
            return false;
        } finally {
            AppLog.debug("<----- end SubttlManager#createCacheFile");
        }
        return true;
    }

    /**
     * 字幕XMLキャッシュ削除。
     */
    public void deleteCache() {
        File file = new File(cacheDir);
        if (file.exists()) {
            // File.delete removes only empty directories, so the children are deleted first.
            for (File child : file.listFiles()) {
                child.delete();
            }
            file.delete();
            AppLog.debug("delete directory: " + file.toString());
        }
    }

    /**
     * 本編字幕取得。
     * @param lang 言語
     * @return 本編字幕
     * @throws IOException
     * @throws XmlPullParserException
     */
    public List<TextlineAttr> getSubtitleList(String lang) throws IOException, XmlPullParserException {
        FileReader reader = null;
        try {
            AppLog.info("-----> start getSubtitleList()");

            XmlPullParser parser = Xml.newPullParser();
            File xml = new File(cacheFile);
            reader = new FileReader(xml);
            parser.setInput(reader);

            // Logs a timestamp before parsing, and the matching log after the loop brackets the
            // parse time.
            AppLog.info("★★★★★%d", System.currentTimeMillis());
            TextlineAttr attr = null;
            List<TextlineAttr> list = new ArrayList<TextlineAttr>();
            // line collects the text of the current p element and lineCnt counts its lines; both
            // restart at every p.
            String line = "";
            int lineCnt = 1;
            // 指定言語のdiv要素内にいる間だけtrue
            boolean inLangDiv = false;

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if (name.equals("div")) {
                            String value = parser.getAttributeValue(null, "lang");
                            // For any other language the flag stays false, so p and br elements
                            // inside that div are ignored.
                            if (value.equals(lang)) {
                                inLangDiv = true;
                            } else {
                                parser.nextTag();
                            }
                        } else if (name.equals("p") && inLangDiv) {
                            // Each p starts a fresh entry. begin and end are copied as strings,
                            // and a p that lacks either attribute leaves that field unset.
                            attr = new TextlineAttr();
                            line = "";
                            lineCnt = 1;
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String attrName = parser.getAttributeName(i);
                                if (attrName.equals("begin")) {
                                    attr.setStart(parser.getAttributeValue(i));
                                }
                                else if (attrName.equals("end")) {
                                    attr.setEnd(parser.getAttributeValue(i));
                                }
                            }
                        } else if (name.equals("br") && inLangDiv) {
                            // A br splits the caption. For example, <p>Hello<br/>World</p> yields
                            // the text Hello, CRLF, World with lineCnt 2.
                            lineCnt++;
                            line += "\r\n";
                        }
                        break;

                    case XmlPullParser.TEXT:
                        String text = parser.getText();
                        // Newlines and surrounding spaces are stripped, so whitespace between tags
                        // adds nothing. Text outside a p is appended too, but it is discarded when
                        // the next p resets line.
                        text = text.replace("\n", "");
                        text = text.trim();
                        if (text.trim().length() != 0) {
                            line += text;
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // Closing any div ends the matched section, whichever div it is.
                        if (name.equals("div")) {
                            inLangDiv = false;
                        } else if (name.equals("p") && inLangDiv && attr != null && !TextUtils.isEmpty(line)) {
                            attr.setTextline(line);
                            attr.setLineCnt(lineCnt);
                            list.add(attr);
                        }
                        break;

                    case XmlPullParser.END_DOCUMENT:
                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }

            AppLog.info("★★★★★%d", System.currentTimeMillis());
            return list;

        } finally {
            // The reader is closed on both a normal return and a thrown IOException or
            // XmlPullParserException. Those exceptions propagate to GetSubttlListTask.
            if (reader != null) {
                reader.close();
            }
            AppLog.info("<----- end getSubtitleList()");
        }
    }
}
