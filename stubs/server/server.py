#!/usr/bin/env python3
"""Stand-in for the app's REST server, its web login and its file storage (none can be had here).

Serves on localhost every endpoint of RaldaTorService under /api/ with the JSON shapes of data/raw, from an
in-memory store seeded from a data file (seed.json beside this file), the web login and logout pages that the app
opens in a Custom Tab (/session/...), and file storage: PUT of a file under any other path stores it, GET serves it
back, whole or the byte range asked for (also the seed's "files", e.g. pictures that messages show: "@server/" in
their URLs, and in a repair order's clips, stands for this server).
Every /api/ call needs `Authorization: Bearer <token>` of a logged-in user (else 401, also --token-ttl seconds after
the token's first use: the session has expired); a bad form gets 422 with an {"error": ...} body. The web
dashboard and help hub that the app opens with the user's token (/token_login/<token>) are plain pages.
--fail-once PATTERN answers 500 to the first request whose path matches the regular expression, or whose URL holds
PATTERN as it is (a server failure, a dropped connection).
Each seeded video's file (its key, a path here) is served with the short clip sample.mp4 beside this file, and
videos go out with that key as the file's URL on this server.
POST /storage/refuse makes the file storage refuse every PUT (503), as storage that is down, until POST
/storage/accept.

    python3 stubs/server/server.py [--port 8080] [--seed stubs/server/seed.json] [--page-size 10]
                                   [--token-ttl SECONDS] [--fail-once PATTERN]...
"""
import argparse, base64, copy, datetime, html, json, os, re, secrets, threading, time, urllib.parse
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

REDIRECT = "com.raldator.androidapp://auth"  # the app's redirect URI (LoginWebActivity's intent filter)
EMAIL = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")
VIDEO_FILTERS = {
    "Shared And Non Shared": lambda v: not v["is_deleted"],
    "Favorite": lambda v: v["favorite"] and not v["is_deleted"],
    "Shared": lambda v: v["sharable"] and not v["is_deleted"],
    "Watched": lambda v: v["view_count"] > 0 and not v["is_deleted"],
    "Delivered but Not Watched": lambda v: v["status_icon"] == "color-delivered.png" and v["view_count"] == 0,
    "Bounced": lambda v: v["status_icon"] == "color-bounced.png",
    "Sent to Social Media": lambda v: v["sent_to_social_media"],
    "Pending": lambda v: v["status_icon"] == "color-pending.png",
    "Pending Review": lambda v: v["pending_approval"],
    "Discarded": lambda v: v["is_deleted"],
}


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def now(delta=datetime.timedelta()):
    return (datetime.datetime.now(datetime.timezone.utc) + delta).strftime("%Y-%m-%dT%H:%M:%S.000Z")


def resolve_dates(value):
    """Seed dates are written relative to the start of the server: "@-3d" is three days ago ("@-5h": hours)."""
    if isinstance(value, dict):
        return {k: resolve_dates(v) for k, v in value.items()}
    if isinstance(value, list):
        return [resolve_dates(v) for v in value]
    if isinstance(value, str) and re.fullmatch(r"@-\d+[dh]", value):
        n, unit = int(value[2:-1]), value[-1]
        return now(-datetime.timedelta(days=n) if unit == "d" else -datetime.timedelta(hours=n))
    return value


class Store:
    def __init__(self, seed, page_size):
        seed = resolve_dates(seed)
        self.lock = threading.RLock()
        self.page_size = page_size
        self.users = {u["id"]: u for u in seed["users"]}
        self.franchises = {f["id"]: f for f in seed["franchises"]}
        self.customers = {c["id"]: c for c in seed["customers"]}
        self.messages = seed["messages"]
        self.templates = seed["message_templates"]
        self.videos = {v["id"]: v for v in seed["videos"]}
        self.vehicles = seed["vehicles"]
        self.repair_orders = {r["id"]: r for r in seed["repair_orders"]}
        self.mpi_settings = seed["mpi_settings"]
        self.tokens = {}
        self.token_times = {}
        self.token_ttl = None
        self.fail_once = []
        # Files served from the start (the seed's "files": key and base64 content), e.g. the pictures of messages;
        # "@server/" in a message's media URLs stands for this server's address.
        self.files = {f["key"]: base64.b64decode(f["content_base64"]) for f in seed.get("files", [])}
        self.refuse_files = False
        with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "sample.mp4"), "rb") as f:
            sample = f.read()
        for v in self.videos.values():
            if "://" not in v["key"]:
                self.files[v["key"]] = sample
        for r in self.repair_orders.values():  # a seeded clip at "@server/<path>" (intro, outro, MPI line) is that clip too
            for clip in [r.get("intro"), r.get("outro")] + [l.get("multiclip_keys") for l in r["line_items"]]:
                if (clip or "").startswith("@server/"):
                    self.files[clip[len("@server/"):]] = sample

    # --- helpers -----------------------------------------------------------------------------------------
    def next_id(self, items):
        return max([i["id"] for i in items] + [0]) + 1

    def user_json(self, user):
        u = {k: v for k, v in user.items() if k not in ("password", "default_franchise_id", "franchise_ids")}
        ids = sorted(user["franchise_ids"], key=lambda f: f != user["default_franchise_id"])
        u["franchises"] = [self.franchise_json(self.franchises[f]) for f in ids]
        u["videos_this_week"] = self.videos_this_week(user["id"])
        return u

    def franchise_json(self, franchise):
        f = dict(franchise)
        f["unread_messages_count"] = sum(c["unread_count"] for c in self.customers.values()
                                         if c["franchise_id"] == franchise["id"] and not c.get("unassigned"))
        return f

    def videos_this_week(self, user_id):
        week_ago = (datetime.datetime.now(datetime.timezone.utc) - datetime.timedelta(days=7)).strftime("%Y-%m-%dT%H:%M:%S")
        return sum(1 for v in self.videos.values() if v["user_id"] == user_id and v["created_at"] >= week_ago)

    def customer(self, cid):
        c = self.customers.get(cid)
        if c is None:
            raise ApiError(404, "Customer not found")
        return c

    def repair_order(self, rid):
        r = self.repair_orders.get(rid)
        if r is None:
            raise ApiError(404, "Repair order not found")
        return r

    def video(self, vid):
        v = self.videos.get(vid)
        if v is None:
            raise ApiError(404, "Video not found")
        return v

    def video_json(self, video):
        """A video as the API gives it: a key or short URL that is a path here becomes its URL on this server."""
        v = dict(video)
        if "://" not in v["key"]:
            # a key that the app registered names its file, which the storage holds under the user's folders
            path = v["key"] if v["key"] in self.files else next((k for k in self.files if k.endswith("/" + v["key"])), v["key"])
            v["key"] = "%s/%s" % (self.base_url, path)
        if (v["short_url"] or "").startswith("/"):
            v["short_url"] = self.base_url + v["short_url"]
        return v

    def ro_json(self, ro):
        r = dict(ro, intro=self.here(ro.get("intro")), outro=self.here(ro.get("outro")),
                 line_items=[dict(l, multiclip_keys=self.here(l.get("multiclip_keys"))) for l in ro["line_items"]])
        r["customer"] = self.customers.get(ro["customer_id"])
        return r

    def page(self, items, page):
        if page is None:
            return items
        start = (page - 1) * self.page_size
        return items[start:start + self.page_size]

    def check_customer_form(self, q):
        name, email, phone = q.get("customer[name]", ""), q.get("customer[email]", ""), q.get("customer[telephone]", "")
        if not name.strip():
            raise ApiError(422, "Name can't be blank")
        if not email.strip() and not phone.strip():
            raise ApiError(422, "Email or telephone is required")
        if email.strip() and not EMAIL.match(email.strip()):
            raise ApiError(422, "Email is invalid")
        return name.strip(), email.strip() or None, phone.strip() or None

    def here(self, url):
        """A seeded URL with "@server/" in it, on this server."""
        return url.replace("@server/", self.base_url + "/") if url else url

    def served(self, message):
        m = dict(message)
        m["media_url"] = self.here(m["media_url"])
        m["media_files"] = [self.here(u) for u in m["media_files"]] if m["media_files"] else m["media_files"]
        return m

    def add_message(self, customer, user, body, media_files=None, video=None):
        # The app's media types: "raldator_video" (a video of the app), "image", "other_media" (any other file)
        pictures = media_files and all(re.search(r"\.(jpe?g|png|gif|webp|heic)$", u, re.I) for u in media_files)
        message = {
            "id": self.next_id(self.messages), "body": body, "customer_id": customer["id"], "from_id": user["id"],
            "from_type": "User",
            "media_type": "raldator_video" if video else ("image" if pictures else "other_media" if media_files else "text"),
            "video": video, "media_url": media_files[0] if media_files else None, "media_files": media_files,
            "read": True, "sender_name": user["first_name"] + " " + user["last_name"], "updated_at": now(),
            "video_id": video["id"] if video else None, "video_thumb": video["thumb_url"] if video else None,
            "requested_video_kind": None, "video_sent": False, "vehicle_of_interest": None, "comments": None,
            "stock": None, "vin": None, "lead_source": None, "created_at": now(), "is_deleted": False, "vehicle": None,
            "pending_opt_in": False,
        }
        self.messages.append(message)
        customer["last_message_datetime"] = message["created_at"]
        customer["last_message_preview"] = body or ("Video" if video else "Attachment")
        customer["updated_at"] = now()
        return message

    # --- API -----------------------------------------------------------------------------------------------
    def handle(self, method, path, q, body, files, user):
        parts = path.strip("/").split("/")[1:]  # after "api"
        franchise = user["default_franchise_id"]
        if parts == ["customers"] and method == "GET":
            items = [c for c in self.customers.values() if c["franchise_id"] == franchise and not c["is_deleted"]]
            if q.get("unassigned", "false") == "false":
                items = [c for c in items if not c.get("unassigned")]
            search = q.get("search", "").strip().lower()
            if search:
                items = [c for c in items if search in (c["name"] + " " + (c["email"] or "") + " " + (c["telephone"] or "")).lower()]
            flt = q.get("filter", "")
            if flt == "Unread Messages":
                items = [c for c in items if c["unread_count"]]
            elif flt == "Awaiting Video":
                items = [c for c in items if c["awaiting_personal_video"]]
            items.sort(key=lambda c: c["last_message_datetime"] or c["created_at"] or "", reverse=True)
            page = int(q["page"]) if "page" in q else None
            unread = sum(c["unread_count"] for c in self.customers.values() if c["franchise_id"] == franchise)
            return {"unread_messages_count": unread, "customers": self.page(items, page)}
        if parts == ["customers", "create_from_mobile_app"] and method == "POST":
            name, email, phone = self.check_customer_form(q)
            c = {"id": self.next_id(self.customers.values()), "name": name, "email": email, "telephone": phone,
                 "franchise_id": franchise, "created_at": now(), "updated_at": now(), "allowed_to_message": True,
                 "unread_count": 0, "last_message_datetime": None, "last_message_preview": None, "can_contact": "yes",
                 "hot_prospect": False, "awaiting_personal_video": False, "is_deleted": False, "livestream_url": None}
            self.customers[c["id"]] = c
            return {"message": "Customer created", "customer": c}
        if parts == ["customers", "send_autobio"] and method == "POST":
            c = self.customer(int(q.get("customer_id", "0")))
            vehicle = next((v for v in self.vehicles if v["id"] == int(q.get("vehicle_id", "0"))), None)
            if vehicle is None:
                raise ApiError(422, "Vehicle not found")
            link = next((l["value"] for l in vehicle.get("vehicle_links") or [] if "autobio" in l["value"]), None)
            if link is None:
                raise ApiError(422, "No AutoBio report for this vehicle")
            m = self.add_message(c, user, "AutoBio report for %d %s %s: %s" % (vehicle["year"], vehicle["make"], vehicle["model"], link))
            return {"message": m, "opt_in_message": None, "customer": c}
        if len(parts) >= 2 and parts[0] == "customers":
            c = self.customer(int(parts[1]))
            rest = parts[2:]
            if rest == [] and method == "GET":
                return {"message": "", "customer": c}
            if rest == [] and method == "PUT":
                c["name"], c["email"], c["telephone"] = self.check_customer_form(q)
                c["updated_at"] = now()
                return {"message": "Customer updated", "customer": c}
            if rest == ["extend_time_before_reassignment"] and method == "POST":
                c["updated_at"] = now()
                return {"message": "Assignment extended", "customer": c}
            if rest == ["unassign"] and method == "POST":
                c["unassigned"] = True
                return {"message": "Customer unassigned", "customer": c}
            if rest == ["messages"] and method == "GET":
                return {"messages": sorted((self.served(m) for m in self.messages if m["customer_id"] == c["id"]), key=lambda m: m["created_at"])}
            if rest == ["messages"] and method == "POST":
                text = q.get("message[body]", "").strip()
                urls = []
                for name, data in files:
                    key = "messages/%d/%s-%s" % (c["id"], secrets.token_hex(4), name)
                    self.files[key] = data
                    urls.append("%s/%s" % (self.base_url, key))
                if not text and not urls:
                    raise ApiError(422, "Message can't be blank")
                if not c["allowed_to_message"]:
                    raise ApiError(422, "This customer can't be messaged")
                m = self.add_message(c, user, text or None, urls or None)
                return {"message": m, "opt_in_message": None, "customer": c}
            if rest == ["messages", "mark_as_read"] and method == "POST":
                for m in self.messages:
                    if m["customer_id"] == c["id"]:
                        m["read"] = True
                c["unread_count"] = 0
                unread = sum(x["unread_count"] for x in self.customers.values() if x["franchise_id"] == franchise)
                return {"unread_messages_count": unread, "message": "", "customer": c}
        if parts == ["message_templates"] and method == "GET":
            return {"message_templates": [t for t in self.templates if t["franchise_id"] == franchise]}
        if parts == ["repair_orders"] and method == "POST":
            number, name = q.get("ro_number", "").strip(), q.get("customer_name", "").strip()
            email, phone = q.get("customer_email", "").strip(), q.get("customer_phone", "").strip()
            if not number or not name:
                raise ApiError(422, "RO number and customer name are required")
            if email and not EMAIL.match(email):
                raise ApiError(422, "Customer email is invalid")
            if any(r["ro_number"] == number and r["franchise_id"] == franchise for r in self.repair_orders.values()):
                raise ApiError(422, "RO number has already been taken")
            customer = next((c for c in self.customers.values() if c["franchise_id"] == franchise and c["name"] == name), None)
            if customer is None:
                customer = self.handle("POST", "/api/customers/create_from_mobile_app",
                                       {"customer[name]": name, "customer[email]": email, "customer[telephone]": phone or "-"},
                                       None, [], user)["customer"]
            advisor = q.get("service_advisor_id")
            ro = {"id": self.next_id(self.repair_orders.values()), "ro_number": number, "customer_id": customer["id"],
                  "date_opened": now(), "franchise_id": franchise, "service_advisor_id": int(advisor) if advisor else None,
                  "status": "open", "mpi_state": "not_started", "intro": None, "outro": None, "intro_thumbnail": None,
                  "outro_thumbnail": None, "line_items": [], "technician_ids": [int(q.get("technicians_ids[]", user["id"]))]}
            self.repair_orders[ro["id"]] = ro
            return {"message": "Repair order created", "repair_order": self.ro_json(ro)}
        if len(parts) >= 2 and parts[0] == "repair_orders":
            ro = self.repair_order(int(parts[1]))
            rest = parts[2:]
            if rest == [] and method == "GET":
                return self.ro_json(ro)
            if (rest == [] and method == "PUT") or (rest == ["complete_mpi"] and method == "POST"):
                data = json.loads(body or b"{}")
                for key in ("service_advisor_id", "intro", "outro", "intro_thumbnail", "outro_thumbnail"):
                    # the app's update (PUT) always sends service_advisor_id 0: it leaves the advisor as it is
                    if key in data and not (key == "service_advisor_id" and not data[key]):
                        ro[key] = data[key]
                if rest == ["complete_mpi"]:
                    ro["mpi_state"] = "completed"
                return self.ro_json(ro)
            if rest == ["mpi_line_items"] and method == "POST":
                data = json.loads(body or b"{}")
                for item in data.get("mpi_line_items", []):
                    if not item.get("name") or not item.get("category"):
                        raise ApiError(422, "MPI line needs a name and a category")
                    line = next((l for l in ro["line_items"] if l["name"] == item["name"] and l["category"] == item["category"]), None)
                    if line is None:
                        line = {"id": max([l["id"] for r in self.repair_orders.values() for l in r["line_items"]] + [1000]) + 1,
                                "repair_order_id": ro["id"], "name": item["name"], "category": item["category"],
                                "amount": None, "approved": False, "paid": False}
                        ro["line_items"].append(line)
                    for key in ("work_type", "comments", "multiclip_keys", "video_thumbnail"):
                        line[key] = item.get(key)
                if ro["mpi_state"] == "not_started":
                    ro["mpi_state"] = "in_progress"
                return self.ro_json(ro)
            if rest == ["duplicate"] and method == "POST":
                copy_ro = copy.deepcopy(ro)
                copy_ro["id"] = self.next_id(self.repair_orders.values())
                n = 1
                while any(r["ro_number"] == "%s-%d" % (ro["ro_number"], n) for r in self.repair_orders.values()):
                    n += 1
                copy_ro.update(ro_number="%s-%d" % (ro["ro_number"], n), date_opened=now(), mpi_state="not_started",
                               intro=None, outro=None, intro_thumbnail=None, outro_thumbnail=None)
                for line in copy_ro["line_items"]:
                    line["repair_order_id"] = copy_ro["id"]
                self.repair_orders[copy_ro["id"]] = copy_ro
                return {"message": "Repair order duplicated", "repair_order": self.ro_json(copy_ro)}
        if len(parts) >= 2 and parts[0] == "users":
            uid = int(parts[1])
            if uid != user["id"]:
                raise ApiError(404, "User not found")
            rest = parts[2:]
            if rest == [] and method == "GET":
                return {"user": self.user_json(user)}
            if rest == [] and method == "PUT":
                if "user[default_sending_location]" in q:
                    fid = int(q["user[default_sending_location]"])
                    if fid not in user["franchise_ids"]:
                        raise ApiError(422, "Franchise not available")
                    user["default_franchise_id"] = fid
                if "user[device_id]" in q:
                    user["device_id"] = q["user[device_id]"]
                    user["os"] = q.get("user[os]", user["os"])
                return {"user": self.user_json(user)}
            if rest == ["logout"] and method == "POST":
                for t in [t for t, u in self.tokens.items() if u == uid]:
                    del self.tokens[t]
                user["device_id"] = None
                return {"user": self.user_json(user)}
            if rest == ["leaderboard"] and method == "GET":
                staff = [u for u in self.users.values() if franchise in u["franchise_ids"]]
                board = [{"id": u["id"], "manager": "manager" in u["user_type"], "name": u["first_name"] + " " + u["last_name"],
                          "videos_this_week": self.videos_this_week(u["id"])} for u in staff]
                board.sort(key=lambda e: (-e["videos_this_week"], e["name"]))
                return {"leaderboard": board}
            if rest == ["videos"] and method == "GET":
                flt = q.get("filter") or "Shared And Non Shared"
                keep = VIDEO_FILTERS.get(flt)
                if keep is None:
                    raise ApiError(422, "Unknown filter")
                items = [v for v in self.videos.values() if v["franchise_id"] == franchise and keep(v)
                         and (v["user_id"] == uid or v["sharable"])]
                search = q.get("search", "").strip().lower()
                if search:
                    items = [v for v in items if search in (v["name"] + " " + (v["customer_name"] or "")).lower()]
                items.sort(key=lambda v: v["created_at"], reverse=True)
                items = [dict(self.video_json(v), shared_by_other_user=v["user_id"] != uid) for v in items]
                return {"videos": self.page(items, int(q["page"]) if "page" in q else None)}
        if len(parts) >= 3 and parts[0] == "franchises":
            fid = int(parts[1])
            if fid not in user["franchise_ids"]:
                raise ApiError(404, "Franchise not found")
            if parts[2] == "mpi_settings" and method == "GET":
                return [s for s in self.mpi_settings if s["franchise_id"] == fid]
            if parts[2] == "repair_orders" and method == "GET":
                items = [r for r in self.repair_orders.values() if r["franchise_id"] == fid and r["status"] == q.get("status", "open")]
                if q.get("ro_number"):
                    items = [r for r in items if q["ro_number"].lower() in r["ro_number"].lower()]
                if q.get("mpi_state"):
                    items = [r for r in items if r["mpi_state"] == q["mpi_state"]]
                return [self.ro_json(r) for r in sorted(items, key=lambda r: r["date_opened"], reverse=True)]
            if parts[2] == "inventory" and method == "GET":
                code = q.get("stock_code", "").strip().lower()
                return [v for v in self.vehicles if v["franchise_id"] == fid and (code in v["stock_code"].lower() or code == v["vin"].lower())]
            if parts[2] == "ai_assist" and method == "POST":
                prompt = json.loads(body or b"{}").get("prompt", "").strip()
                if not prompt:
                    raise ApiError(422, "Prompt can't be blank")
                # No language model here: the plain stand-in turns the prompt into a polite message.
                text = prompt[0].upper() + prompt[1:]
                if text[-1] not in ".!?":
                    text += "."
                return {"response": "Hello, %s Kind regards, %s" % (text, user["first_name"])}
        if parts == ["videos"] and method == "POST":
            name, key = q.get("video[name]", "").strip(), q.get("video[key]", "").strip()
            if not name or not key:
                raise ApiError(422, "Video name and key are required")
            vid = secrets.token_hex(6)
            video = {"id": vid, "category": q.get("video[category]", ""), "created_at": q.get("video[created_at]") or now(),
                     "customer_email": q.get("video[customer_email]") or None, "customer_id": None,
                     "customer_mobile": q.get("video[customer_mobile]") or None,
                     "customer_name": q.get("video[customer_name]") or None, "favorite": False,
                     "franchise_id": int(q.get("video[franchise_id]", franchise)), "is_deleted": False, "key": key,
                     "kind": q.get("video[kind]", ""), "name": name, "sent_to_social_media": False,
                     "sharable": q.get("video[sharable]") == "true", "shared_by_other_user": False, "status": "Delivered",
                     "status_icon": "color-delivered.png", "thumb_url": q.get("video[thumb_url]", ""),
                     "updated_at": q.get("video[updated_at]") or now(), "user_id": user["id"], "view_count": 0,
                     "pending_approval": False, "whatsapp_message_text": "Your video from us: %s/v/%s" % (self.base_url, vid),
                     "vehicle": None, "service_advisor_id": None, "service_advisor_name": None,
                     "duration_in_milliseconds": None, "language": q.get("video[language]") or None,
                     "short_url": "%s/v/%s" % (self.base_url, vid), "show_save_to_device": True}
            self.apply_video_fields(video, q)
            if video["customer_name"]:
                c = next((c for c in self.customers.values() if c["franchise_id"] == video["franchise_id"]
                          and c["name"] == video["customer_name"]), None)
                if c is not None:
                    video["customer_id"] = c["id"]
                    self.add_message(c, user, None, video=video)
            self.videos[vid] = video
            return {"video": video}
        if len(parts) >= 2 and parts[0] == "videos":
            video = self.video(parts[1])
            rest = parts[2:]
            if rest == [] and method == "PATCH":
                if "video[name]" in q and not q["video[name]"].strip():
                    raise ApiError(422, "Video name can't be blank")
                for field in ("name", "kind", "language", "customer_name", "customer_mobile", "customer_email"):
                    if "video[%s]" % field in q:
                        video[field] = q["video[%s]" % field] or None if field != "name" else q["video[name]"]
                for field in ("favorite", "sharable"):
                    if "video[%s]" % field in q:
                        video[field] = q["video[%s]" % field] == "true"
                self.apply_video_fields(video, q)
                video["updated_at"] = now()
                return {"video": self.video_json(video)}
            if rest == ["duplicate"] and method == "POST":
                dup = dict(video, id=secrets.token_hex(6), name=video["name"] + " (copy)", created_at=now(),
                           updated_at=now(), view_count=0, user_id=user["id"])
                self.videos[dup["id"]] = dup
                return {"video": self.video_json(dup)}
            if rest == ["sent_by_whatsapp"] and method == "POST":
                # Without a number the user picks the contact in WhatsApp: the video is still marked sent.
                video.update(customer_mobile=q.get("customer_mobile", "").strip() or video["customer_mobile"],
                             status="Delivered", status_icon="color-delivered.png")
                return {"video": self.video_json(video)}
            if rest == ["request_post_to_social"] and method == "POST":
                if q.get("social_kind") not in ("facebook", "instagram", "youtube"):
                    raise ApiError(422, "Unknown social network")
                video.update(pending_approval=True, status="Pending Review", status_icon="color-pending-review.png")
                return {"video": self.video_json(video)}
        raise ApiError(404, "No route for %s %s" % (method, path))

    def apply_video_fields(self, video, q):
        for field in ("vehicle_id", "service_advisor_id", "repair_order_id"):
            value = q.get("video[%s]" % field)
            if value is None:
                continue
            value = int(value)
            if field == "vehicle_id":
                video["vehicle"] = next((v for v in self.vehicles if v["id"] == value), None)
            elif field == "service_advisor_id":
                advisor = next((a for u in self.users.values() for a in u.get("user_service_advisors") or [] if a["id"] == value), None)
                video["service_advisor_id"] = advisor["id"] if advisor else None
                video["service_advisor_name"] = advisor["full_name"] if advisor else None
            else:
                video["repair_order_id"] = value if value in self.repair_orders else None


LOGIN_PAGE = """<!doctype html><html><head><meta name="viewport" content="width=device-width"><title>Sign in</title></head>
<body><h1>Sign in</h1>%s<form method="post" action="/session/mobile_login">
<input type="hidden" name="redirect_uri" value="%s"><label>Email <input type="email" name="email"></label>
<button type="submit">Sign in</button></form></body></html>"""


class Handler(BaseHTTPRequestHandler):
    store = None
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if not self.server.quiet:
            super().log_message(fmt, *args)

    def send(self, status, body=b"", content_type="application/json", headers=()):
        if isinstance(body, (dict, list)):
            body = json.dumps(body).encode()
        elif isinstance(body, str):
            body = body.encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    def read_body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def route(self, method):
        url = urllib.parse.urlsplit(self.path)
        q = dict(urllib.parse.parse_qsl(url.query, keep_blank_values=True))
        body = self.read_body()
        path = urllib.parse.unquote(url.path)
        store = self.store
        with store.lock:
            store.base_url = "http://%s" % (self.headers.get("Host") or "localhost")
            failing = next((p for p in store.fail_once if re.search(p, path) or p in self.path), None)
            if failing is not None:
                store.fail_once.remove(failing)
                return self.send(500, {"error": "Internal server error"})
            if path.startswith("/api/"):
                return self.api(method, path, q, body)
            if path == "/session/mobile_login":
                return self.login(method, q, body)
            if path == "/session/mobile_logout":
                target = q.get("redirect_uri") or REDIRECT
                return self.send(302, "", "text/plain", [("Location", target + "/session/mobile_signed_out")])
            if path.startswith("/token_login/") and method == "GET":
                return self.token_login(path[len("/token_login/"):], q)
            if method == "POST" and path in ("/storage/refuse", "/storage/accept"):
                store.refuse_files = path == "/storage/refuse"
                return self.send(200, {"refuse_files": store.refuse_files})
            key = path.strip("/")
            if method == "PUT" and key and store.refuse_files:
                return self.send(503, {"error": "File storage unavailable"})
            if method == "PUT" and key:
                store.files[key] = body
                return self.send(200, {"key": key, "size": len(body)})
            if method == "GET" and key in store.files:
                data = store.files[key]
                # as S3 does, a "Range: bytes=first-[last]" request gets that part, which players and ffmpeg ask for
                part = re.match(r"bytes=(\d+)-(\d*)$", self.headers.get("Range", ""))
                if part is None:
                    return self.send(200, data, "application/octet-stream", [("Accept-Ranges", "bytes")])
                first, last = int(part.group(1)), min(int(part.group(2) or len(data) - 1), len(data) - 1)
                if first > last:
                    return self.send(416, b"", "application/octet-stream", [("Content-Range", "bytes */%d" % len(data))])
                return self.send(206, data[first:last + 1], "application/octet-stream",
                                 [("Accept-Ranges", "bytes"), ("Content-Range", "bytes %d-%d/%d" % (first, last, len(data)))])
            return self.send(404, {"error": "Not found"})

    def api(self, method, path, q, body):
        store = self.store
        auth = self.headers.get("Authorization", "")
        token = auth[len("Bearer "):] if auth.startswith("Bearer ") else None
        user = store.users.get(store.tokens.get(token))
        if user is None:
            return self.send(401, {"error": "Unauthorized"})
        first_use = store.token_times.setdefault(token, time.monotonic())
        if store.token_ttl is not None and time.monotonic() - first_use > store.token_ttl:
            return self.send(401, {"error": "Session expired"})
        files = []
        ctype = self.headers.get("Content-Type", "")
        if ctype.startswith("multipart/form-data"):
            form = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in form.iter_parts():
                name = part.get_param("name", header="content-disposition")
                data = part.get_payload(decode=True)
                if part.get_filename():
                    files.append((os.path.basename(part.get_filename()), data))
                else:
                    q[name] = data.decode()
        try:
            return self.send(200, store.handle(method, path, q, body, files, user))
        except ApiError as e:
            return self.send(e.status, {"error": e.message})
        except (ValueError, KeyError) as e:
            return self.send(422, {"error": "Bad request: %s" % e})

    def login(self, method, q, body):
        store = self.store
        if method == "GET":
            return self.send(200, LOGIN_PAGE % ("", html.escape(q.get("redirect_uri") or REDIRECT, True)), "text/html")
        form = dict(urllib.parse.parse_qsl(body.decode()))
        target = form.get("redirect_uri") or REDIRECT
        user = next((u for u in store.users.values() if u["email"].lower() == form.get("email", "").strip().lower()), None)
        if user is None:
            return self.send(200, LOGIN_PAGE % ("<p>Unknown email.</p>", html.escape(target, True)), "text/html")
        token = secrets.token_hex(16)
        store.tokens[token] = user["id"]
        location = "%s/session/oidc_mobile_token?access_token=%s&userid=%d" % (target, token, user["id"])
        return self.send(302, "", "text/plain", [("Location", location)])

    def token_login(self, token, q):
        user = self.store.users.get(self.store.tokens.get(token))
        if user is None:
            return self.send(401, "<!doctype html><html><body><h1>Sign in</h1><p>This link has expired.</p></body></html>", "text/html")
        title = "Help hub" if q.get("page") == "help_hub" else "Dashboard"
        name = html.escape(user["first_name"] + " " + user["last_name"])
        franchise = html.escape(self.store.franchises[user["default_franchise_id"]]["name"])
        return self.send(200, "<!doctype html><html><head><title>%s</title></head><body><h1>%s</h1><p>%s, %s</p></body></html>"
                         % (title, title, name, franchise), "text/html")

    def do_GET(self):
        self.route("GET")

    def do_POST(self):
        self.route("POST")

    def do_PUT(self):
        self.route("PUT")

    def do_PATCH(self):
        self.route("PATCH")


def serve(port, seed_path, page_size=10, quiet=False, token_ttl=None, fail_once=()):
    with open(seed_path, encoding="utf-8") as f:
        Handler.store = Store(json.load(f), page_size)
    Handler.store.token_ttl = token_ttl
    Handler.store.fail_once = list(fail_once)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.quiet = quiet
    return server


if __name__ == "__main__":
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8080)
    ap.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    ap.add_argument("--page-size", type=int, default=10)
    ap.add_argument("--quiet", action="store_true")
    ap.add_argument("--token-ttl", type=float, help="seconds a login token is accepted after its first use (default: no end)")
    ap.add_argument("--fail-once", action="append", default=[], metavar="PATTERN",
                    help="answer 500 to the first request whose path matches PATTERN (may be repeated)")
    a = ap.parse_args()
    s = serve(a.port, a.seed, a.page_size, a.quiet, a.token_ttl, a.fail_once)
    print("serving on http://localhost:%d" % s.server_address[1], flush=True)
    s.serve_forever()
