/*
 * Models the push payload: the outer object only wraps custom_content, whose four text fields name
 * the kind of push and the item it points to. Every getter of CustomContent turns a missing field
 * into an empty string, so callers can compare type and read oid without null checks.
 */
package com.lorvaren.fqls.lawyer.bean;

import java.io.Serializable;

/**
 * Push payload ("custom" extra): {"custom_content": {"type", "oid", "son_type", "source"}}.
 */
public class PushDataBean implements Serializable {

    private static final long serialVersionUID = -6112780934452170236L;

    /**
     * Null when the payload has no custom_content key; getCustom_content does not default it, so
     * callers must check before calling the inner getters.
     */
    private CustomContent custom_content;

    public CustomContent getCustom_content() {
        return custom_content;
    }

    /**
     * type: message, link, instantvoice, evaluate, audit_success, audit_fail, account, reward, ...;
     * oid is the order or collaboration id as text; source is the link of a "link" push.
     */
    public static class CustomContent implements Serializable {

        private static final long serialVersionUID = 4021346622813957105L;

        private String type;
        private String oid;
        private String son_type;
        private String source;

        public String getType() {
            return type == null ? "" : type;
        }

        public String getOid() {
            return oid == null ? "" : oid;
        }

        public String getSon_type() {
            return son_type == null ? "" : son_type;
        }

        public String getSource() {
            return source == null ? "" : source;
        }
    }
}
