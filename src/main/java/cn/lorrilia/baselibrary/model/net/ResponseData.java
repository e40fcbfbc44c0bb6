/*
 * Nested beans follow the path SvcCont, message, data. Any level can be null, so a reader must
 * check getSvcCont, getMessage and getData in turn before reading messageType or message.
 */
package cn.lorrilia.baselibrary.model.net;

/** A pushed IM datagram as far as the voice broadcast reads it: SvcCont.message.data. */
public class ResponseData {
    private SvcContBean SvcCont;

    public SvcContBean getSvcCont() {
        return SvcCont;
    }

    public void setSvcCont(SvcContBean svcCont) {
        // The field name starts with a capital, so it differs in case from the parameter, and no
        // this. is needed.
        SvcCont = svcCont;
    }

    public static class SvcContBean {
        private MessageBean message;

        public MessageBean getMessage() {
            return message;
        }

        public void setMessage(MessageBean message) {
            this.message = message;
        }

        public static class MessageBean {
            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {
                /**
                 * Both are kept as raw strings; nothing here checks their values.
                 */
                private String messageType;
                private String message;

                public String getMessageType() {
                    return messageType;
                }

                public void setMessageType(String messageType) {
                    this.messageType = messageType;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }
            }
        }
    }
}
